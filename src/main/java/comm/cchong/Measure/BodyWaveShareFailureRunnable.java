/*
 * Shows a share-failure toast on the result activity. A null or empty tip falls back to the
 * generic localized share-failed message; otherwise the tip text itself is shown.
 */
package comm.cchong.Measure;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

class BodyWaveShareFailureRunnable implements Runnable {
    private final BodyWaveShareCallback callback;
    private final String tip;

    BodyWaveShareFailureRunnable(BodyWaveShareCallback callback, String tip) {
        this.callback = callback;
        this.tip = tip;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(this.tip)) {
            this.callback.activity.showToast(this.callback.activity.getString(R.string.share_failed));
        } else {
            this.callback.activity.showToast(this.tip);
        }
    }
}
