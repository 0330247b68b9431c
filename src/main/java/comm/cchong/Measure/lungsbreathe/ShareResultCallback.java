/*
 * Turns share results into toasts on the result page. It posts them with runOnUiThread so they
 * show on the UI thread whichever thread calls back. A null or empty failure message falls back to
 * share_failed.
 */
package comm.cchong.Measure.lungsbreathe;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareResultCallback implements WeiboShareCallback {
    final LungsBreatheResultActivity activity;

    ShareResultCallback(LungsBreatheResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onWeiboShareOK() {
        activity.runOnUiThread(new ShareToastRunnable(activity, activity.getString(R.string.share_success)));
    }

    @Override
    public final void onWeiboShareFailed(String msg) {
        activity.runOnUiThread(new ShareToastRunnable(activity,
                TextUtils.isEmpty(msg) ? activity.getString(R.string.share_failed) : msg));
    }
}
