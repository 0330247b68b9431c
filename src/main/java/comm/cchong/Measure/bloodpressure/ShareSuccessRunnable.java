/*
 * Shows the share_success toast on the result activity. WeiboShareListener2 posts it with
 * runOnUiThread, so the toast is made on the UI thread.
 */
package comm.cchong.Measure.bloodpressure;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessRunnable
    implements Runnable {
    final WeiboShareListener2 owner;

    ShareSuccessRunnable(WeiboShareListener2 weibosharelistener2) {
        super();
        owner = weibosharelistener2;
    }

    @Override
    public final void run() {
        owner.activity.showToast(owner.activity.getString(R.string.share_success));
    }
}
