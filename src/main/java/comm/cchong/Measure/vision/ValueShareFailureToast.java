/*
 * Shows a share failure as a toast. It uses the error text from the share callback if there is
 * any, otherwise the generic share-failed string.
 */
package comm.cchong.Measure.vision;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ValueShareFailureToast implements Runnable {
    final ValueWeiboShareCallback shareCallback;
    final String error;

    ValueShareFailureToast(ValueWeiboShareCallback shareCallback, String str) {
        this.shareCallback = shareCallback;
        this.error = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Null and empty errors both fall back to the generic localized message.
        if (!TextUtils.isEmpty(this.error)) {
            this.shareCallback.activity.showToast(this.error);
        } else {
            this.shareCallback.activity.showToast(this.shareCallback.activity.getString(R.string.share_failed));
        }
    }
}
