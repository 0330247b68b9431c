/*
 * TimerTask that sends a fresh what-1 message to the activity's mHandler on each run, moving the
 * work from the Timer thread to the handler's thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class BlindClockTask extends TimerTask
{

	BlindClockTask(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	final VisionTrainBlindMoveActivity activity;
	
	@Override
	public final void run() {
		
		Message m = new Message();
		m.what = 1;
		activity.mHandler.sendMessage(m);
	}

}
