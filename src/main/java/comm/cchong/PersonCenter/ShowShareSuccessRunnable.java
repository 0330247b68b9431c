/*
 * Runnable that shows the share-success toast on the fragment it reaches through its
 * WeiboShareListener. That listener posts it with runOnUiThread.
 */
package comm.cchong.PersonCenter;

import comm.cchong.BreathRatePro.R;

final class ShowShareSuccessRunnable implements Runnable
{
    final WeiboShareListener outer;

    ShowShareSuccessRunnable(WeiboShareListener listener) {
        this.outer = listener;
    }

    @Override
    public final void run() {
        this.outer.fragment.showToast(this.outer.fragment.getString(R.string.share_success));
    }
}
