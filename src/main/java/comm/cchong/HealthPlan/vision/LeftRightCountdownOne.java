/*
 * Middle left-right countdown step: shows 1, then one second later posts the zero step.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class LeftRightCountdownOne implements Runnable {
	final LeftRightCountdownStart parent;

	LeftRightCountdownOne(LeftRightCountdownStart parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new LeftRightCountdownZero(this), 1000L);
	}
}
