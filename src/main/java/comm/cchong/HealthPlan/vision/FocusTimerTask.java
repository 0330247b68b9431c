/*
 * Each run sends a new message with code 1 to the focus activity's handler, so showBall runs on
 * the handler's thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class FocusTimerTask extends TimerTask {
    final VisionTrainFocusActivity activity;

    FocusTimerTask(VisionTrainFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.mHandler.sendMessage(message);
    }
}
