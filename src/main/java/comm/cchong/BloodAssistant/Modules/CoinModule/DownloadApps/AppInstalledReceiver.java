/*
 * Reacts to a package broadcast by reading the package name from the intent's data URI and
 * matching it against the fragment's app list. Each match is marked INSTALLED, recorded with the
 * fragment's app manager as installed and not yet opened, and its row is repainted through the
 * shared view holder. It then schedules an OpenAppCheckRunnable on the activity's handler, which
 * later decides whether the app counts as opened.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.BloodAssistant.handler.ContextHandler;
import comm.cchong.BreathRatePro.R;

final class AppInstalledReceiver extends BroadcastReceiver {
    /**
     * OpenAppCheckRunnable also reads this field to reach the fragment.
     */
    final GoldModuleDownloadAppsFragment fragment;

    AppInstalledReceiver(GoldModuleDownloadAppsFragment goldModuleDownloadAppsFragment2) {
        this.fragment = goldModuleDownloadAppsFragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // For a "package:" URI the scheme-specific part is the bare package name, e.g.
            // "package:com.example.app" gives "com.example.app".
            String packageName = data.getSchemeSpecificPart();
            // The loop never breaks, so every list entry with this package is updated and gets its
            // own delayed check.
            for (DownloadAppItem app : this.fragment.mApps) {
                if (app.getAppPackageName().equals(packageName)) {
                    app.setAppStatus(DownloadAppStatus.INSTALLED);

                    this.fragment.mAppManager.addInstalledPackage(packageName);
                    this.fragment.mAppManager.addInstalledNotOpenedApps(fragment.getAppContext(), packageName);

                    View appListItem = this.fragment.findViewByPackageName(app.getAppPackageName());
                    this.fragment.mViewHolder.aquireView(appListItem);
                    this.fragment.mViewHolder.updateViews(app);

                    // The delay is 60000 ms, or 10000 ms when the on_test boolean resource is
                    // true.
                    int delay = 60 * 1000;
                    if (fragment.getResources().getBoolean(R.bool.on_test)) {
                        delay = 10000;
                    }
                    // delayed check whether the app is in the foreground
                    new ContextHandler(this.fragment.getActivity()).postDelayed(new OpenAppCheckRunnable(this, app), delay);
                }
            }
        }
    }
}
