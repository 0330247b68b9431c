/*
 * Turns tick messages with what == 1 into arc progress for the exercise activity. Each tick
 * increments mNumber and redraws the arc, and every message then goes to the base handler.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;
import android.os.Message;

final class ExericeHandler extends Handler {
    final LoseWeightTrainExericeActivity activity;

    ExericeHandler(LoseWeightTrainExericeActivity loseweighttrainexerice) {
        super();
        activity = loseweighttrainexerice;
    }

    @Override
    public final void handleMessage(android.os.Message message) {
        switch (message.what) {
            case 1: {
                activity.mNumber++;
                activity.mClock.setDegreeFrom(-90);
                // Multiplying before dividing keeps integer precision, and 55 ticks make a full
                // circle. For example, mNumber 11 gives 11*360/55 - 90 = 72 - 90 = -18.
                activity.mClock.setDegreeTo(activity.mNumber * 360 / 55 - 90);
                activity.mClock.invalidate();
            }
        }

        super.handleMessage(message);
    }
}
