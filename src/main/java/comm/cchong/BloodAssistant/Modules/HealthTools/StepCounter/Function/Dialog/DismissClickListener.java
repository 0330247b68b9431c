/*
 * Click handler that closes the PedometerCoinPathDialog it was built with whenever the clicked
 * view is tapped.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Function.Dialog;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	DismissClickListener(PedometerCoinPathDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

	final PedometerCoinPathDialog dialog;
}
