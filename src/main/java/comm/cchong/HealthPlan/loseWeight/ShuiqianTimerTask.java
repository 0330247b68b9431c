/*
 * Runs on the Timer's background thread and sends a what = 1 message to mHandler each second, so
 * the arc changes on the handler's thread.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Message;

import java.util.TimerTask;

final class ShuiqianTimerTask extends TimerTask {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianTimerTask(LoseWeightTrainShuiqianActivity shuiqian) {
        super();
        activity = shuiqian;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        activity.mHandler.sendMessage(message);
    }
}
