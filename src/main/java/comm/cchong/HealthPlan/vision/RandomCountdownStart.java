/*
 * First random-ball countdown step: shows 2, then one second later hands off to the step that
 * shows 1.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class RandomCountdownStart implements Runnable {
	final VisionTrainRandomBallActivity activity;

	RandomCountdownStart(
			VisionTrainRandomBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.mTimeBack.setText("2");
		new Handler().postDelayed(new RandomCountdownOne(this), 1000L);
	}
}
