/*
 * Handles the once-per-second tick message on the thread that owns the handler: it grows the
 * exercise's arc by one step and redraws it.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Handler;
import android.os.Message;

final class ClockHandler extends Handler {
	final ListenTrainExericeActivity	exerciseActivity;
	ClockHandler(final ListenTrainExericeActivity $) {
		exerciseActivity = $;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			exerciseActivity.mNumber++;
			exerciseActivity.mClock.setDegreeFrom(-90);
			// The integer division makes the arc grow 360/55 degrees per tick from the fixed start
			// of -90. For example, tick 11 gives 360*11/55 = 72, so the end is -18. Tick 55 closes
			// the circle at 270.
			exerciseActivity.mClock.setDegreeTo(360 * exerciseActivity.mNumber / 55 - 90);
			exerciseActivity.mClock.invalidate();
		}
		super.handleMessage(msg);
	}
}
