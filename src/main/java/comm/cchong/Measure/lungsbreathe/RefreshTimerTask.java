/*
 * Runs on the Timer's thread and only posts message code 1 to the fragment's handler, so the frame
 * change happens on the handler's thread.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Message;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final LungsBreatheFragment fragment;

    RefreshTimerTask(LungsBreatheFragment fragment)
    {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        fragment.mHandler.sendMessage(message);
    }
}
