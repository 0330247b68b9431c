/*
 * Each message with code 1, from the left-right timer task, becomes an updateClock call on the
 * handler's own thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class LeftRightClockHandler extends Handler {
	final VisionTrainLeftRightBallActivity activity;

	LeftRightClockHandler(
			VisionTrainLeftRightBallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.activity.updateClock();
			break;
		default:
			break;
		}
		super.handleMessage(message);
	}
}
