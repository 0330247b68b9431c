/*
 * Middle countdown step: shows "1", then after 1000 ms runs BlindCountdown0, which reaches the
 * activity back through this object's parent field.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class BlindCountdown1 implements Runnable
{

	BlindCountdown1(BlindCountdown2 parent) {
		this.parent = parent;
	}

	final BlindCountdown2 parent;
	
	@Override
	public final void run() {
		parent.activity.mTimeBack.setText("1");
		new Handler().postDelayed(new BlindCountdown0(this), 1000);		
	}
	
}
