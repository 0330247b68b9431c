/*
 * Timer callback that posts message code 1 to the device fragment's handler, which moves the guide
 * toggle off the timer thread.
 */
package comm.cchong.Measure.oxygen;

import android.os.Message;

import java.util.TimerTask;

final class GuideTimerTask extends TimerTask {
	private final OxygenMeasureDeviceFragment fragment;

	GuideTimerTask(OxygenMeasureDeviceFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Message msg = new Message();

		msg.what = 1;

		fragment.mHandler.sendMessage(msg);
	}
}
