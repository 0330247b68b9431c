/*
 * Opens the breathing measuring screen on click: it starts LungsBreatheMeasureActivity from the
 * MyTaskActivity passed in at construction, with no extras attached.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.lungsbreathe.LungsBreatheMeasureActivity;

final class LungsBreatheClickListener implements View.OnClickListener {
	final MyTaskActivity activity;

	LungsBreatheClickListener(MyTaskActivity mytaskactivity) {
		activity = mytaskactivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, LungsBreatheMeasureActivity.class);	
		activity.startActivity(intent);	
	}
}
