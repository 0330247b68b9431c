/*
 * Shows the localized share-success toast on the result activity. ValueWeiboShareCallback posts it
 * to the UI thread when a Weibo share reports success.
 */
package comm.cchong.Measure.vision;

import comm.cchong.BreathRatePro.R;

final class ValueShareSuccessToast implements Runnable {
    final ValueWeiboShareCallback shareCallback;

    ValueShareSuccessToast(ValueWeiboShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.shareCallback.activity.showToast(this.shareCallback.activity.getString(R.string.share_success));
    }
}
