/*
 * Opening countdown step: shows "2" on mTimeBack and one second later runs CloseEyeCountdown1,
 * which reaches the activity through this object's field.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class CloseEyeCountdown2 implements Runnable
{
	CloseEyeCountdown2(VisionTrainCloseTwoEyeActivity activity) {
		this.activity = activity;
	}

	final VisionTrainCloseTwoEyeActivity activity;
	
	@Override
	public final void run() {
		activity.mTimeBack.setText("2");
		new Handler().postDelayed(new CloseEyeCountdown1(this), 1000);
	}
}
