/*
 * Shares the result to Weibo on tap, going straight to checkAndShare with no app support check.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

final class WeiboClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    WeiboClickListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.checkAndShare(activity.mWeiboPlatform);
    }
}
