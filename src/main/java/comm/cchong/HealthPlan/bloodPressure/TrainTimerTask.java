/*
 * Timer task that sends a message with what 1 to the activity's mHandler. This moves each tick off
 * the Timer thread and onto that handler's looper, which is the thread allowed to touch the clock
 * view.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Message;

import java.util.TimerTask;

final class TrainTimerTask extends TimerTask {
    final BloodPressTrainExericeActivity activity;

    TrainTimerTask(BloodPressTrainExericeActivity bloodpresstrainexericeactivity) {
        activity = bloodpresstrainexericeactivity;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        activity.mHandler.sendMessage(message);
    }
}
