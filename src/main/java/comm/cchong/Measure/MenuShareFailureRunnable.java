/*
 * Shows a share-failure toast through the menu fragment. It uses the generic localized message
 * when the tip is null or empty, and the tip text otherwise.
 */
package comm.cchong.Measure;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

class MenuShareFailureRunnable implements Runnable {
    private final MenuShareCallback callback;
    private final String tip;

    MenuShareFailureRunnable(MenuShareCallback callback, String tip) {
        this.callback = callback;
        this.tip = tip;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(this.tip)) {
            this.callback.fragment.showToast(this.callback.fragment.getString(R.string.share_failed));
        } else {
            this.callback.fragment.showToast(this.tip);
        }
    }
}
