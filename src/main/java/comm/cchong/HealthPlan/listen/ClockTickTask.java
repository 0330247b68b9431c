/*
 * A timer task that turns each timer tick into message 1 for the exercise activity's handler.
 */
package comm.cchong.HealthPlan.listen;

import android.os.Message;

import java.util.TimerTask;

final class ClockTickTask extends TimerTask
{
	final ListenTrainExericeActivity	exerciseActivity;
	ClockTickTask(final ListenTrainExericeActivity $) {
		exerciseActivity = $;
	}
	
	@Override
	public final void run() {
		final Message message = new Message();
		message.what = 1;
		// run executes on the Timer's thread, so it only posts a message and leaves every view
		// update to ClockHandler.
		exerciseActivity.mHandler.sendMessage(message);
	}
}
