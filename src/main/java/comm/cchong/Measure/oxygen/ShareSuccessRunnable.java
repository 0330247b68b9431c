/*
 * Queued by ShareResultListener after a successful share; shows the share_success toast on the
 * activity it reaches through that listener.
 */
package comm.cchong.Measure.oxygen;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessRunnable implements Runnable {
    final ShareResultListener shareListener;

    ShareSuccessRunnable(ShareResultListener listener) {
        this.shareListener = listener;
    }

    @Override
    public final void run() {
        this.shareListener.activity.showToast(this.shareListener.activity.getString(R.string.share_success));
    }
}
