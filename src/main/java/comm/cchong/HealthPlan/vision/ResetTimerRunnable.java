/*
 * Runnable that sets the exercise's countdown text back to "0" and restarts its timer, reaching
 * the activity through holder.parent.activity.
 */
package comm.cchong.HealthPlan.vision;

final class ResetTimerRunnable implements Runnable {
	final CloseEyeCountdown1 holder;

	ResetTimerRunnable(CloseEyeCountdown1 holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.parent.activity.mTimeBack.setText("0");
		holder.parent.activity.startTimer();
	}
}
