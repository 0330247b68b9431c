/*
 * Click handler for the prompt built by PedometerDownloadService.getInstallAlertDialog. It either
 * installs the downloaded package or starts the intent that was passed to that method.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class InstallDialogListener implements DialogInterface.OnClickListener {

    final Context context;
    final Intent intent;

    InstallDialogListener(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Button 0 installs the downloaded app, any other opens the given intent
        if (which == 0) {
            // Installs from the fixed path that the download service writes to.
            PedometerDownloadService.installDownloadApp(context);
        } else {
            context.startActivity(intent);
        }
    }
}
