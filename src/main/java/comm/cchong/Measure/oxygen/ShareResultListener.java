/*
 * Receives share outcomes for OxygenResultActivity. Each outcome is sent through runOnUiThread as
 * a ShareFailedRunnable or ShareSuccessRunnable, so the toasts run on the main thread whatever
 * thread calls back.
 */
package comm.cchong.Measure.oxygen;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ShareResultListener implements WeiboShareCallback {
    final OxygenResultActivity activity;

    ShareResultListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onWeiboShareFailed(String message) {
        this.activity.runOnUiThread(new ShareFailedRunnable(this, message));
    }

    @Override
    public final void onWeiboShareOK() {
        this.activity.runOnUiThread(new ShareSuccessRunnable(this));
    }
}
