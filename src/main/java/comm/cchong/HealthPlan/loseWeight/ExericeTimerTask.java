/*
 * Runs on the Timer's background thread each second and sends a what = 1 message to the activity's
 * mHandler, so arc updates happen on that handler's thread.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Message;

import java.util.TimerTask;

final class ExericeTimerTask extends TimerTask {
    final LoseWeightTrainExericeActivity activity;

    ExericeTimerTask(LoseWeightTrainExericeActivity loseweighttrainexerice) {
        super();
        activity = loseweighttrainexerice;
    }

    @Override
    public final void run() {
        Message message = new Message();
        message.what = 1;
        activity.mHandler.sendMessage(message);
    }
}
