/*
 * Runs once after the delay chosen by AppInstalledReceiver. It asks AppUtils whether the app's
 * package is in the foreground at that moment; only if so does it mark the item opened through the
 * fragment, and otherwise it does nothing.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import comm.cchong.Common.Utility.AppUtils;

/**
 * marks the installed app as opened if it is in the foreground
 */
final class OpenAppCheckRunnable implements Runnable {
    /**
     * Kept only to reach the receiver's fragment.
     */
    private final AppInstalledReceiver receiver;
    private final DownloadAppItem app;

    OpenAppCheckRunnable(AppInstalledReceiver appInstalledReceiver, DownloadAppItem downloadAppItem) {
        this.receiver = appInstalledReceiver;
        this.app = downloadAppItem;
    }

    @Override
    public final void run() {
        if (AppUtils.isApplicationForeground(this.receiver.fragment.getAppContext(), this.app.getAppPackageName())) {
            this.receiver.fragment.setAppAsOpened(this.app);
        }
    }
}
