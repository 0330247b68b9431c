/*
 * Handles a click on the update prompt shown for an activity: index 0 starts the update download
 * through the application context, and any other index asks UpdateManager to postpone the update.
 */
package comm.cchong.Common.Utility;

import android.content.DialogInterface;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.update.UpdateManager;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;

final class ActivityUpdateListener implements DialogInterface.OnClickListener {
	final CCDoctorActivity40 activity;

	ActivityUpdateListener(CCDoctorActivity40 a) {
		this.activity = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			BloodApp.startDownloadUpdate(this.activity.getApplicationContext());
		} else {
			UpdateManager.getInstance(this.activity).updateLater();
		}
	}
}
