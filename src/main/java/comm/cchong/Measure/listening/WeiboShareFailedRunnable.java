/*
 * Shows a toast on the listener's activity: the given message, or the share_failed string when the
 * message is null or empty.
 */
package comm.cchong.Measure.listening;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class WeiboShareFailedRunnable implements Runnable {
    final WeiboShareResultListener listener;
    final String message;

    WeiboShareFailedRunnable(WeiboShareResultListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        listener.activity.showToast(TextUtils.isEmpty(message)
                ? listener.activity.getString(R.string.share_failed) : message);
    }
}
