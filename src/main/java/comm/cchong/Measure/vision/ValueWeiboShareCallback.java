/*
 * Turns Weibo share outcomes into toasts on the vision-value result screen. Both outcomes go
 * through runOnUiThread, so the toast is shown on the main thread whichever thread reports the
 * result.
 */
package comm.cchong.Measure.vision;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class ValueWeiboShareCallback implements WeiboShareCallback {
    final VisionValueResultActivity activity;

    ValueWeiboShareCallback(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback
    public final void onWeiboShareFailed(String error) {
        this.activity.runOnUiThread(new ValueShareFailureToast(this, error));
    }

    @Override // comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback
    public final void onWeiboShareOK() {
        this.activity.runOnUiThread(new ValueShareSuccessToast(this));
    }
}
