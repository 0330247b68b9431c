/*
 * Queued on the UI thread by ShareResultListener after a failed share. It toasts the failure
 * message, or the generic share_failed string when the message is null or empty.
 */
package comm.cchong.Measure.oxygen;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedRunnable implements Runnable {
    final ShareResultListener shareListener;
    final String message;

    ShareFailedRunnable(ShareResultListener listener, String failMessage) {
        this.shareListener = listener;
        this.message = failMessage;
    }

    @Override
    public final void run() {
        if (TextUtils.isEmpty(this.message)) {
            this.shareListener.activity.showToast(this.shareListener.activity.getString(R.string.share_failed));
            return;
        }
        this.shareListener.activity.showToast(this.message);
    }
}
