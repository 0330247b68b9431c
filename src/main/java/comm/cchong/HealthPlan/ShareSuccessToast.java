/*
 * Runnable run on the UI thread that toasts the share_success string through the fragment that
 * owns the listener.
 */
package comm.cchong.HealthPlan;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessToast implements Runnable {
    final HealthShareListener owner;

    ShareSuccessToast(HealthShareListener listener) {
        owner = listener;
    }

    @Override
    public final void run() {
        this.owner.fragment.showToast(this.owner.fragment.getString(R.string.share_success));
    }
}
