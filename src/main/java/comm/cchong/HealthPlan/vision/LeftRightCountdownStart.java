/*
 * First left-right countdown step: shows 2, then one second later posts the step showing 1.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class LeftRightCountdownStart implements Runnable {
	final VisionTrainLeftRightBallActivity activity;

	LeftRightCountdownStart(
			VisionTrainLeftRightBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.mTimeBack.setText("2");
		new Handler().postDelayed(new LeftRightCountdownOne(this), 1000L);
	}
}
