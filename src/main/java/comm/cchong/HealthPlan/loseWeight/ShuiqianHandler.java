/*
 * Turns what == 1 tick messages from ShuiqianTimerTask into arc progress on the thread that
 * created it; every message then goes to the base handler.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;
import android.os.Message;

final class ShuiqianHandler extends Handler {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianHandler(LoseWeightTrainShuiqianActivity shuiqian) {
        super();
        activity = shuiqian;
    }

    @Override
    public final void handleMessage(android.os.Message message) {
        switch (message.what) {
            case 1: {
                activity.mNumber++;
                activity.mClock.setDegreeFrom(-90);
                // Multiplying before dividing keeps integer precision, and 55 ticks make a full
                // circle. For example, mNumber 22 gives 7920/55 - 90 = 144 - 90 = 54.
                activity.mClock.setDegreeTo(activity.mNumber * 360 / 55 - 90);
                activity.mClock.invalidate();
            }
        }

        super.handleMessage(message);
    }
}
