/*
 * Runs on the UI thread after a Weibo share succeeds and shows the share-success toast through the
 * fragment.
 */
package comm.cchong.BBS.News;

import comm.cchong.BreathRatePro.R;

final class ShareSuccessToast implements Runnable {
    final WeiboShareCallback owner;

    ShareSuccessToast(WeiboShareCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.fragment.showToast(this.owner.fragment.getString(R.string.share_success));
    }
}
