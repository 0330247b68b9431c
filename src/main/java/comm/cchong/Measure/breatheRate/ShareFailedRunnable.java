/*
 * Shows the failure message from the share platform, or the generic share-failed text when that
 * message is null or empty.
 */
package comm.cchong.Measure.breatheRate;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedRunnable implements Runnable {
    final ShareCallback callback;
    final String msg;

    ShareFailedRunnable(ShareCallback callback, String str) {
        this.callback = callback;
        this.msg = str;
    }

    @Override
    public final void run() {
        // TextUtils.isEmpty treats null and "" the same way.
        if (TextUtils.isEmpty(this.msg)) {
            this.callback.activity.showToast(this.callback.activity.getString(R.string.share_failed));
            return;
        }
        this.callback.activity.showToast(this.msg);
    }
}
