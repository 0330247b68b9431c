/*
 * Last step of the countdown chain: shows "0" on mTimeBack, then starts the activity's timer,
 * reaching the activity through BlindCountdown1 and BlindCountdown2.
 */
package comm.cchong.HealthPlan.vision;

final class BlindCountdown0 implements Runnable
{

	BlindCountdown0(BlindCountdown1 parent) {
		this.parent = parent;
	}

	final BlindCountdown1 parent;
	
	@Override
	public final void run() {
		parent.parent.activity.mTimeBack.setText("0");
		parent.parent.activity.startTimer();
	}
}
