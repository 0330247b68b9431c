/*
 * Timer task that sends a what == 1 message to the table's handler on each run, so the scroll
 * update runs on the handler's thread instead of the timer thread.
 */
package comm.cchong.Measure.vision;

import android.os.Message;

import java.util.TimerTask;

final class EyeTableScrollTask extends TimerTask {
	EyeTable table;
	EyeTableScrollTask(EyeTable t) {
		super();
		table = t;
	}

	public final void run() {
		Message message = new Message();
		message.what = 1;
		table.mHandler.sendMessage(message);
	}
}
