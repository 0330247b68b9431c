/*
 * Turns each message whose what is 1 into a call to the activity's showBall; every message,
 * handled or not, is then passed on to the base Handler.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class BlindClockHandler extends Handler
{

	BlindClockHandler(VisionTrainBlindMoveActivity activity) {
		this.activity = activity;
	}

	final VisionTrainBlindMoveActivity activity;
	
	@Override
	public final void handleMessage(Message msg) {
		switch(msg.what)
		{
		case 1:
			activity.showBall();
			break;
		}
		
		super.handleMessage(msg);
	}
	
};
