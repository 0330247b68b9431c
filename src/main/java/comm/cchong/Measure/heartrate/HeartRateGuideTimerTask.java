/*
 * Timer callback, run on the Timer's own thread. It only posts a what-1 message to the fragment's
 * handler, which then changes the views on its own thread.
 */
package comm.cchong.Measure.heartrate;

import android.os.Message;

import java.util.TimerTask;

final class HeartRateGuideTimerTask extends TimerTask {
   final HeartRateMeasureDeviceFragment fragment;

   HeartRateGuideTimerTask(HeartRateMeasureDeviceFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      Message message = new Message();
      message.what = 1;
      this.fragment.mHandler.sendMessage(message);
   }
}
