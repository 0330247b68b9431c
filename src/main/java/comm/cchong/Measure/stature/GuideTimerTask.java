/*
 * Timer-thread task that only posts a what-1 message to the stature fragment's handler, so the
 * text change runs on the handler's thread.
 */
package comm.cchong.Measure.stature;

import android.os.Message;

import java.util.TimerTask;

final class GuideTimerTask extends TimerTask
{
    @Override
    public final void run()
    {
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }

	GuideTimerTask(StatureFragment fragment) {
		owner = fragment;
	}

	final StatureFragment owner;
}
