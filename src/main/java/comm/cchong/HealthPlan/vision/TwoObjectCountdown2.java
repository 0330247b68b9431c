/*
 * First countdown step: shows "2" and after 1000 ms runs TwoObjectCountdown1 on a Handler bound to
 * the calling thread's Looper.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class TwoObjectCountdown2 implements Runnable
{
	TwoObjectCountdown2(VisionTrainTwoObjectActivity activity) {
		this.activity = activity;
	}

	final VisionTrainTwoObjectActivity activity;
	
	@Override
	public final void run() {
		activity.mTimeBack.setText("2");
		new Handler().postDelayed(new TwoObjectCountdown1(this), 1000);
	}
}
