/*
 * Click handler that shares the result to a WeChat chat. If the WeChat app is not supported on the
 * device, it shows a toast instead.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;

final class WeixinShareListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    WeixinShareListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Checking before sharing means a missing app produces a clear message rather than a
        // failed share call.
        if (WeixinSharePlatform.isWXAppSupported(activity) == false) {
            activity.showToast(activity.getString(R.string.no_weixin_app));
            return;
        }
        activity.checkAndShare(activity.mWeixinPlatform);
    }
}
