/*
 * Click handler that closes the StatisticCardDialog it was built with, whatever view was tapped;
 * the card's back button uses it.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.Dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final StatisticCardDialog dialog;

	DismissClickListener(StatisticCardDialog statisticcarddialog) {
		dialog = statisticcarddialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
