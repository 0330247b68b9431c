/*
 * First countdown step: shows "2" and after 1000 ms runs ZayanCountdown1 on a Handler bound to the
 * calling thread's Looper.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class ZayanCountdown2 implements Runnable
{
	ZayanCountdown2(VisionTrainZayanActivity activity) {
		this.activity = activity;
	}

	final VisionTrainZayanActivity activity;
	
	@Override
	public final void run() {
		activity.mTimeBack.setText("2");
		new Handler().postDelayed(new ZayanCountdown1(this), 1000);
	}
}
