/*
 * Second countdown step on the close-two-eye screen: hides mBallCover, shows "1" on mTimeBack, and
 * after 1000 ms runs ResetTimerRunnable, passing it this step.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.view.View;

final class CloseEyeCountdown1 implements Runnable
{

	CloseEyeCountdown1(CloseEyeCountdown2 parent) {
		this.parent = parent;
	}

	final CloseEyeCountdown2 parent;
	
	@Override
	public final void run() {
		parent.activity.mBallCover.setVisibility(View.INVISIBLE);
		parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new ResetTimerRunnable(this), 1000);		
	}
	
}
