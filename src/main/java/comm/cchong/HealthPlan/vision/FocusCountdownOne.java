/*
 * Middle focus countdown step: shows 1, then one second later posts the step that shows 0.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class FocusCountdownOne implements Runnable {
	final FocusCountdownStart parent;

	FocusCountdownOne(FocusCountdownStart parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new FocusCountdownZero(this), 1000L);
	}
}
