/*
 * Shows the share-success toast on the activity; ShareCallback posts this runnable to the UI
 * thread.
 */
package comm.cchong.Measure.breatheRate;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessRunnable implements Runnable {
    final ShareCallback callback;

    ShareSuccessRunnable(ShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.activity.showToast(this.callback.activity.getString(R.string.share_success));
    }
}
