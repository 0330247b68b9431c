/*
 * Shows the localized share-success toast through the menu fragment; MenuShareCallback posts it to
 * the UI thread.
 */
package comm.cchong.Measure;

import comm.cchong.BreathRatePro.R;

class MenuShareSuccessRunnable implements Runnable {
    private final MenuShareCallback callback;

    MenuShareSuccessRunnable(MenuShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.showToast(this.callback.fragment.getString(R.string.share_success));
    }
}
