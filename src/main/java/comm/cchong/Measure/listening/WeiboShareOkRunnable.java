/*
 * Shows the share_success string as a toast on the activity of the listener it was built with.
 */
package comm.cchong.Measure.listening;

import comm.cchong.BreathRatePro.R;

final class WeiboShareOkRunnable implements Runnable {
    final WeiboShareResultListener listener;

    WeiboShareOkRunnable(WeiboShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.activity.showToast(listener.activity.getString(R.string.share_success));
    }
}
