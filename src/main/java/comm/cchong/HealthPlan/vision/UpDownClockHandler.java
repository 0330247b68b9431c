/*
 * Handles messages on the handler's thread, calling the activity's updateClock for what 1, and
 * then hands every message to the base Handler as well.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class UpDownClockHandler extends Handler
{

	UpDownClockHandler(VisionTrainUpDownBallActivity activity) {
		this.activity = activity;
	}

	final VisionTrainUpDownBallActivity activity;
	
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what)
		{
		case 1:
			activity.updateClock();
			break;
		}
		
		super.handleMessage(msg);
	}
	
};
