/*
 * Runnable run on the UI thread that shows a Weibo share failure as a toast through the listener's
 * fragment.
 */
package comm.cchong.HealthPlan;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailureToast implements Runnable {
    final HealthShareListener owner;
    final String errorMessage;

    ShareFailureToast(HealthShareListener listener, String errorMessage) {
        owner = listener;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // A null or empty message falls back to the generic share_failed string.
        if (TextUtils.isEmpty(errorMessage)) {
            this.owner.fragment.showToast(this.owner.fragment.getString(R.string.share_failed));
        } else {
            this.owner.fragment.showToast(errorMessage);
        }
    }
}
