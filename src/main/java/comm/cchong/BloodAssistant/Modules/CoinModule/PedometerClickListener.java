/*
 * Opens PedometerActivity from the MyTaskActivity passed in at construction when clicked, setting
 * the boolean extra "att" to false on the launching intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerActivity;

final class PedometerClickListener implements View.OnClickListener {
	final MyTaskActivity activity;

	PedometerClickListener(MyTaskActivity mytaskactivity) {
		activity = mytaskactivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, PedometerActivity.class);
		intent.putExtra("att", false);
		activity.startActivity(intent);		
	}
}
