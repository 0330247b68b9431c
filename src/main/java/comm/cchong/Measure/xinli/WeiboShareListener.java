/*
 * Click handler that shares the result through the Weibo platform. Unlike the WeChat handlers, it
 * does not check whether an app is installed first.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class WeiboShareListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    WeiboShareListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {

        // A null platform is handled by checkAndShare, which shows a failure toast.
        activity.checkAndShare(activity.mWeiboPlatform);
    }
}
