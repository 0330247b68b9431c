/*
 * Turns each message with code 1, sent by the close-two-eye timer task, into a showBall call on
 * the activity, on the thread that built this handler.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class CloseTwoEyeHandler extends Handler {
    final VisionTrainCloseTwoEyeActivity activity;

    CloseTwoEyeHandler(VisionTrainCloseTwoEyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.showBall();
                break;
            // Other codes skip the activity and only reach the base handler.
            default:
                break;
        }
        super.handleMessage(message);
    }
}
