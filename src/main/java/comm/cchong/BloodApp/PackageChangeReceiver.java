/*
 * Receiver for the package-added and package-replaced broadcasts that BloodApp.registerBroadcast
 * subscribes it to, holding the owning app.
 */
package comm.cchong.BloodApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PackageChangeReceiver extends BroadcastReceiver {

    final BloodApp app;

    PackageChangeReceiver(BloodApp BloodApp) {
        super();
        app = BloodApp;
    }

    public final void onReceive(Context context, Intent intent) {
        intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    }

}
