/*
 * Opens the heart rate measuring screen on click: it starts HeartRateMeasureActivity from the
 * MyTaskActivity passed in at construction, with no extras attached.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.heartrate.HeartRateMeasureActivity;

final class HeartRateClickListener implements View.OnClickListener {
	final MyTaskActivity activity;

	HeartRateClickListener(MyTaskActivity mytaskactivity) {
		activity = mytaskactivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, HeartRateMeasureActivity.class);	
		activity.startActivity(intent);		
	}
}
