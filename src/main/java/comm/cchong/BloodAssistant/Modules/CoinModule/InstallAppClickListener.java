/*
 * Row click handler for install-app tasks. It passes the adapter's context, the number 807 and the
 * download-apps activity class to NV.or.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.app.Activity;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.CoinModule.DownloadApps.GoldModuleDownloadAppsActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class InstallAppClickListener implements View.OnClickListener {

    final TodayTaskAdapter adapter;

    InstallAppClickListener(TodayTaskAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's context must be an Activity, or this cast throws ClassCastException.
        NV.or((Activity) this.adapter.context,
                807,
                GoldModuleDownloadAppsActivity.class);
    }
}
