/*
 * Last left-right countdown step: shows 0 and starts the timer at once, with no mbQuit check, then
 * posts the wave task one second later.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class LeftRightCountdownZero implements Runnable {
	final LeftRightCountdownOne parent;

	LeftRightCountdownZero(LeftRightCountdownOne parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.parent.activity.mTimeBack.setText("0");
		this.parent.parent.activity.startTimer();
		new Handler().postDelayed(new LeftRightWaveTask(this), 1000L);
	}
}
