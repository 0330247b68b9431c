/*
 * Toggles the expanded hint area of one list row when the row is clicked, and ignores the click
 * while the item's status is GOLD_TAKEN. Before expanding, it collapses the item the fragment
 * reports as expanded and repaints that row, then repaints this one.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.view.View;

final class AppItemClickListener implements View.OnClickListener {
    private final GoldModuleDownloadAppsFragment fragment;
    private final DownloadAppItem app;

    AppItemClickListener(GoldModuleDownloadAppsFragment goldModuleDownloadAppsFragment, DownloadAppItem app) {
        this.fragment = goldModuleDownloadAppsFragment;
        this.app = app;
    }

    @Override
    public final void onClick(View v) {
        // A GOLD_TAKEN item never changes its expansion from here.
        if (app.getAppStatus() != DownloadAppStatus.GOLD_TAKEN) {
            if (app.isExpanded()) {
                app.setExpanded(false);
            } else {
                // set previous item status
                DownloadAppItem previous = fragment.getExpendItem();
                if (previous != null) {
                    previous.setExpanded(false);

                    View appListItem = fragment.findViewByPackageName(previous.getAppPackageName());
                    // The previous row may not be on screen, so it is only repainted when a view
                    // is found; its flag is cleared either way.
                    if (appListItem != null) {
                        fragment.mViewHolder.aquireView(appListItem);
                        fragment.mViewHolder.updateViews(previous);
                    }
                }
                // set current item status
                app.setExpanded(true);
            }

            // The shared holder must be rebound to this row before updateViews, or the previous
            // row's views would be written.
            View appListItem = fragment.findViewByPackageName(app.getAppPackageName());
            if (appListItem != null) {
                fragment.mViewHolder.aquireView(appListItem);
                fragment.mViewHolder.updateViews(app);
            }
        }
    }
}
