/*
 * First focus countdown step: shows 2, then one second later hands off to the step showing 1.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class FocusCountdownStart implements Runnable {
	final VisionTrainFocusActivity activity;

	FocusCountdownStart(
			VisionTrainFocusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.mTimeBack.setText("2");
		new Handler().postDelayed(new FocusCountdownOne(this), 1000L);
	}
}
