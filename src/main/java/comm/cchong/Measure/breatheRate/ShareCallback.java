/*
 * Turns share results into toasts on the activity. Each one is posted through runOnUiThread, so
 * the toast code runs on the UI thread whichever thread reports the result.
 */
package comm.cchong.Measure.breatheRate;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareCallback implements WeiboShareCallback {
    final BreathRateResultActivity activity;

    ShareCallback(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onWeiboShareFailed(String msg) {
        this.activity.runOnUiThread(new ShareFailedRunnable(this, msg));
    }

    @Override
    public final void onWeiboShareOK() {
        this.activity.runOnUiThread(new ShareSuccessRunnable(this));
    }
}
