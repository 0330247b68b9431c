/*
 * Opens VisionValueActivity from the MyTaskActivity passed in at construction when clicked,
 * setting the boolean extra "finishFlg" to false on the launching intent.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.vision.VisionValueActivity;

final class VisionClickListener implements View.OnClickListener {
	final MyTaskActivity activity;

	VisionClickListener(MyTaskActivity mytaskactivity) {
		activity = mytaskactivity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, VisionValueActivity.class);
		intent.putExtra("finishFlg", false);
		activity.startActivity(intent);
	}
}
