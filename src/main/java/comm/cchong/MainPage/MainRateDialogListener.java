/*
 * Handles the rating prompt's choice. Choice 0 opens the app's market page and records the prompt
 * as rated through RatePromptHelper; any other choice records it as cancelled.
 */
package comm.cchong.MainPage;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.data.RatePromptHelper;
import comm.cchong.Common.Utility.AppInstallUtils;

final class MainRateDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	MainRateDialogListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {

		if (which == 0) {
			AppInstallUtils.openAppInMarket(activity);
			
			RatePromptHelper.rated(activity.getApplicationContext());
		} else {
			RatePromptHelper.cancel(activity.getApplicationContext());
		}

	}

}
