/*
 * Turns a tap on a row's action button into the next step for that app, chosen from its status:
 * open, take gold, install, pause, or start downloading. Rows are repainted through the fragment's
 * shared view holder, which is rebound with aquireView before each updateViews.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

final class DownloadAppClickHandler implements OnAppClickListener {
    private final GoldModuleDownloadAppsFragment fragment;

    DownloadAppClickHandler(GoldModuleDownloadAppsFragment goldModuleDownloadAppsFragment) {
        this.fragment = goldModuleDownloadAppsFragment;
    }

    /**
     * when the app item was hit, open it, take gold, install it, pause its download
     * or start downloading it, depending on its status
     *
     * @param app the app selected by the client
     */
    @Override
    public final void onClickApp(DownloadAppItem app) {
        // A gold-taken flag disables the button entirely, whatever the stored status is.
        if (!app.isGoldToken()) {
            if (app.getAppStatus() == DownloadAppStatus.INSTALLED) {
                this.fragment.openPackage(app);
            } else if (app.getAppStatus() == DownloadAppStatus.OPENED) {
                this.fragment.takeGold(app);
            } else if (app.getAppStatus() == DownloadAppStatus.DOWNLOADED) {
                this.fragment.installApp(app);
            } else if (app.getAppStatus() == DownloadAppStatus.DOWNLOADING
                    || app.getAppStatus() == DownloadAppStatus.WAITING) {
                // A paused row is collapsed before the pause is requested.
                app.setExpanded(false);

                View appListItem = this.fragment.findViewByPackageName(app
                        .getAppPackageName());
                this.fragment.mViewHolder.aquireView(appListItem);
                this.fragment.mViewHolder.updateViews(app);

                this.fragment.pauseDownload(app);
            } else {
                // set previous item status
                DownloadAppItem previous = this.fragment
                        .getExpendItem();
                if (previous != null) {
                    previous.setExpanded(false);

                    View appListItem = this.fragment
                            .findViewByPackageName(previous.getAppPackageName());
                    this.fragment.mViewHolder.aquireView(appListItem);
                    this.fragment.mViewHolder.updateViews(previous);
                }
                // set current item status
                app.setExpanded(true);

                View appListItem = this.fragment.findViewByPackageName(app.getAppPackageName());
                this.fragment.mViewHolder.aquireView(appListItem);
                this.fragment.mViewHolder.updateViews(app);

                // The row is expanded and repainted before the download starts, so the hint shows
                // while it runs.
                this.fragment.startDownload(app);
            }
        }
    }
}
