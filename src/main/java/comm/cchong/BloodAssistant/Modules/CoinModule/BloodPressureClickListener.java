/*
 * Opens the blood pressure measuring screen on click: it starts BloodPressureMeasureActivity from
 * the MyTaskActivity passed in at construction, with no extras attached.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.bloodpressure.BloodPressureMeasureActivity;

final class BloodPressureClickListener implements View.OnClickListener {
	final MyTaskActivity activity;

	BloodPressureClickListener(MyTaskActivity mytaskactivity) {
		activity = mytaskactivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BloodPressureMeasureActivity.class);	
		activity.startActivity(intent);		
	}
}
