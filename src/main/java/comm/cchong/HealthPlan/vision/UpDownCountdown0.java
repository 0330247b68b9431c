/*
 * Final countdown step: shows "0", starts the activity's timer, then after 1000 ms runs
 * UpDownWavePlayer, which reaches the activity through this chain.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class UpDownCountdown0 implements Runnable
{

	UpDownCountdown0(UpDownCountdown1 parent) {
		this.parent = parent;
	}


	final UpDownCountdown1 parent;
	
	@Override
	public final void run() {
		parent.parent.activity.mTimeBack.setText("0");
		parent.parent.activity.startTimer();

		new Handler().postDelayed(new UpDownWavePlayer(this), 1000);		
	}
	
}
