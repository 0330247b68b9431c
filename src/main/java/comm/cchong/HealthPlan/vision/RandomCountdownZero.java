/*
 * Last random-ball countdown step: shows 0 and starts the timer right away, without reading
 * mbQuit.
 */
package comm.cchong.HealthPlan.vision;

final class RandomCountdownZero implements Runnable {
	final RandomCountdownOne parent;

	RandomCountdownZero(RandomCountdownOne parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		this.parent.parent.activity.mTimeBack.setText("0");
		this.parent.parent.activity.startTimer();
	}
}
