/*
 * First countdown step: shows "2" and after 1000 ms runs UpDownCountdown1 on a Handler bound to
 * the calling thread's Looper.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class UpDownCountdown2 implements Runnable
{
	UpDownCountdown2(VisionTrainUpDownBallActivity activity) {
		this.activity = activity;
	}

	final VisionTrainUpDownBallActivity activity;
	
	@Override
	public final void run() {
		activity.mTimeBack.setText("2");
		new Handler().postDelayed(new UpDownCountdown1(this), 1000);
	}
}
