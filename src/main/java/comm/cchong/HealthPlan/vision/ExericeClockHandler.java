/*
 * On each message with code 1, advances the activity's tick count and redraws the clock as an arc
 * from -90 degrees that grows by 360/55 per tick.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class ExericeClockHandler extends Handler {
    final VisionTrainExericeActivity activity;

    ExericeClockHandler(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.mNumber = (1 + this.activity.mNumber);
                this.activity.mClock.setDegreeFrom(-90);
                // Multiplying before the integer division keeps the steps even: tick 11 gives
                // 3960/55 = 72, so the arc ends at -18, and tick 55 ends at 270, one full turn.
                this.activity.mClock.setDegreeTo(-90 + 360 * this.activity.mNumber / 55);
                this.activity.mClock.invalidate();
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
