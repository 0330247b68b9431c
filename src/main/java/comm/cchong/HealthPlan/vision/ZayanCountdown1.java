/*
 * Middle countdown step: shows "1" on mTimeBack, then one second later runs ZayanCountdown0, which
 * reaches the activity through this object.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class ZayanCountdown1 implements Runnable
{

	ZayanCountdown1(ZayanCountdown2 parent) {
		this.parent = parent;
	}

	final ZayanCountdown2 parent;
	
	@Override
	public final void run() {
		parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new ZayanCountdown0(this), 1000);		
	}
	
}
