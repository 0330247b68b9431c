/*
 * Each run builds a new message with code 1 and sends it to the random-ball activity's handler,
 * leaving the timer thread.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Message;

import java.util.TimerTask;

final class RandomBallTimerTask extends TimerTask {
    final VisionTrainRandomBallActivity activity;

    RandomBallTimerTask(VisionTrainRandomBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        this.activity.mHandler.sendMessage(message);
    }
}
