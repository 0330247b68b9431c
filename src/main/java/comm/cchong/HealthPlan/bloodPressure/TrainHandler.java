/*
 * Handles timer ticks on the handler's looper thread. Each message with what 1 increases the
 * activity's mNumber and redraws the clock arc from -90 degrees in proportion to the count.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Handler;
import android.os.Message;

final class TrainHandler extends Handler {
    final BloodPressTrainExericeActivity activity;

    TrainHandler(BloodPressTrainExericeActivity bloodpresstrainexericeactivity) {
        activity = bloodpresstrainexericeactivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                activity.mNumber = 1 + activity.mNumber;
                activity.mClock.setDegreeFrom(-90);
                // Integer arithmetic advances the arc by 360/55 degrees per tick. For example,
                // mNumber 11 gives 3960 / 55 - 90 = -18, and tick 55 reaches 270, which is a full
                // circle.
                activity.mClock.setDegreeTo(360 * activity.mNumber / 55 - 90);
                activity.mClock.invalidate();
                break;
        }
        super.handleMessage(message);
    }
}
