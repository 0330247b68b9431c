/*
 * Shows the localized share-success toast on the result activity; it is run on the UI thread by
 * the Weibo share callback.
 */
package comm.cchong.Measure;

import comm.cchong.BreathRatePro.R;

class BodyWaveShareSuccessRunnable implements Runnable {
    private final BodyWaveShareCallback callback;

    BodyWaveShareSuccessRunnable(BodyWaveShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.activity.showToast(this.callback.activity.getString(R.string.share_success));
    }
}
