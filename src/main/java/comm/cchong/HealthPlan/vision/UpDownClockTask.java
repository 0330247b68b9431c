/*
 * TimerTask that sends a new what-1 message to the activity's mHandler on each run, moving the
 * clock update from the Timer thread onto the handler's thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class UpDownClockTask extends TimerTask
{

	UpDownClockTask(VisionTrainUpDownBallActivity activity) {
		this.activity = activity;
	}

	final VisionTrainUpDownBallActivity activity;
	
	@Override
	public final void run() {
		
		Message m = new Message();
		m.what = 1;
		activity.mHandler.sendMessage(m);
	}

}
