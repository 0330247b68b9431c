/*
 * Turns each message whose what is 1 into a call to the activity's showBall; every message is then
 * passed to the base Handler as well.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class ZayanClockHandler extends Handler
{

	ZayanClockHandler(VisionTrainZayanActivity activity) {
		this.activity = activity;
	}

	final VisionTrainZayanActivity activity;
	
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
	
}
