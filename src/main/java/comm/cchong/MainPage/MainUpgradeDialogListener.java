/*
 * Button handler for the upgrade dialog. Choice 0 starts the update download from the application
 * context; any other choice defers through UpdateManager.
 */
package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.update.UpdateManager;

final class MainUpgradeDialogListener implements DialogInterface.OnClickListener {
	final MainVersionCheckCallback callback;

	MainUpgradeDialogListener(MainVersionCheckCallback versionCheckCallback) {
		callback = versionCheckCallback;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Only 0 starts the download. Every other value, including the negative DialogInterface
		// button constants, defers.
		if (which == 0) {
			BloodApp.startDownloadUpdate(callback.activity.getApplicationContext());
		} else {
			UpdateManager.getInstance(callback.activity).updateLater();
		}
	}
}
