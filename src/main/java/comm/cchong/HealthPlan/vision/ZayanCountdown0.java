/*
 * Final countdown step: shows "0" and hides mBallCover in every case, but starts the activity's
 * timer only while mbQuit is false, so quitting mid-countdown leaves it stopped.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

final class ZayanCountdown0 implements Runnable
{

	ZayanCountdown0(ZayanCountdown1 parent) {
		this.parent = parent;
	}

	final ZayanCountdown1 parent;
	
	@Override
	public final void run() {
		parent.parent.activity.mTimeBack.setText("0");

		parent.parent.activity.mBallCover.setVisibility(View.INVISIBLE);
		if(!parent.parent.activity.mbQuit)
			parent.parent.activity.startTimer();
	}
}
