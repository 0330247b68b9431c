/*
 * Final countdown step: shows "0", starts the activity's timer, then after 1000 ms runs
 * TwoObjectWavePlayer, which reaches the activity back through this chain.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class TwoObjectCountdown0 implements Runnable
{

	TwoObjectCountdown0(TwoObjectCountdown1 parent) {
		this.parent = parent;
	}


	final TwoObjectCountdown1 parent;
	
	@Override
	public final void run() {
		parent.parent.activity.mTimeBack.setText("0");
		parent.parent.activity.startTimer();

		new Handler().postDelayed(new TwoObjectWavePlayer(this), 1000);		
	}
	
}
