/*
 * Middle countdown step: shows "1" on mTimeBack, then one second later runs TwoObjectCountdown0,
 * which reaches the activity through this object.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class TwoObjectCountdown1 implements Runnable
{

	TwoObjectCountdown1(TwoObjectCountdown2 parent) {
		this.parent = parent;
	}

	final TwoObjectCountdown2 parent;
	
	@Override
	public final void run() {
		parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new TwoObjectCountdown0(this), 1000);		
	}
	
}
