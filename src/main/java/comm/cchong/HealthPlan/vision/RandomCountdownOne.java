/*
 * Middle random-ball countdown step: shows 1, then one second later posts the zero step.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class RandomCountdownOne implements Runnable {
	final RandomCountdownStart parent;

	RandomCountdownOne(RandomCountdownStart parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new RandomCountdownZero(this), 1000L);
	}
}
