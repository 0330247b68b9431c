/*
 * Each run posts a new message with code 1 to the left-right activity's handler, which then calls
 * updateClock.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class LeftRightTimerTask extends TimerTask {
	final VisionTrainLeftRightBallActivity activity;

	LeftRightTimerTask(
			VisionTrainLeftRightBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Message message = new Message();
		message.what = 1;
		this.activity.mHandler.sendMessage(message);
	}
}
