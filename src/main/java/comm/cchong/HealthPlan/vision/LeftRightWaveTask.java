/*
 * One second after the countdown reaches 0, plays the background wave unless mbQuit is set.
 */
package comm.cchong.HealthPlan.vision;

final class LeftRightWaveTask implements Runnable {
	final LeftRightCountdownZero parent;

	LeftRightWaveTask(LeftRightCountdownZero parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		if (!this.parent.parent.parent.activity.mbQuit)
			this.parent.parent.parent.activity.mBkg.playWave();
	}
}
