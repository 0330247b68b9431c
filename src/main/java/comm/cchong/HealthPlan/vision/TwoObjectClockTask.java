/*
 * TimerTask that sends a new what-1 message to the activity's mHandler on each run, moving the
 * clock update from the Timer thread onto the handler's thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class TwoObjectClockTask extends TimerTask
{

	TwoObjectClockTask(VisionTrainTwoObjectActivity activity) {
		this.activity = activity;
	}

	final VisionTrainTwoObjectActivity activity;
	
	@Override
	public final void run() {
		
		Message m = new Message();
		m.what = 1;
		activity.mHandler.sendMessage(m);
	}

}
