/*
 * Middle countdown step: shows "1" on mTimeBack, then one second later runs UpDownCountdown0,
 * which reaches the activity through this object.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class UpDownCountdown1 implements Runnable
{

	UpDownCountdown1(UpDownCountdown2 parent) {
		this.parent = parent;
	}

	final UpDownCountdown2 parent;
	
	@Override
	public final void run() {
		parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new UpDownCountdown0(this), 1000);		
	}
	
}
