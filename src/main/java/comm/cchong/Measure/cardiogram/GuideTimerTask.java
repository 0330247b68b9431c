/*
 * Runs on a Timer thread and only posts message 1 to the fragment's GuideHandler, which then
 * toggles the guide text on its own thread.
 */
package comm.cchong.Measure.cardiogram;

import android.os.Message;

import java.util.TimerTask;

final class GuideTimerTask extends TimerTask {

    final CardioGramMeasureDevicesFragment fragment;

    GuideTimerTask(CardioGramMeasureDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Message msg = new Message();
        msg.what = 1;
        fragment.mHandler.sendMessage(msg);
    }

}
