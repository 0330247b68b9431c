/*
 * First countdown step: shows "2" and schedules BlindCountdown1 after 1000 ms on a Handler bound
 * to the calling thread's Looper, so "0" appears about 2000 ms later.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class BlindCountdown2 implements Runnable
{
	BlindCountdown2(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	final VisionTrainBlindMoveActivity activity;
	
	@Override
	public final void run() {
		activity.mTimeBack.setText("2");
		new Handler().postDelayed(new BlindCountdown1(this), 1000);
	}
}
