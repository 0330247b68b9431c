/*
 * Runnable that, when run, shows the host's share-failed string as a toast, resolved through the
 * host's context.
 */
package comm.cchong.Common.Utility.SNSUtils;

import comm.cchong.BreathRatePro.R;

final class ShareFailedToast implements Runnable {
    final ShareCallbackHost host;

    ShareFailedToast(ShareCallbackHost host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.showToast(host.getContext().getString(R.string.share_failed));
    }
}
