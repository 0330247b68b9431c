/*
 * Converts message code 1 from the random-ball timer task into a showBall call on the handler's
 * thread. Other codes only reach the base handler.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class RandomBallHandler extends Handler {
    final VisionTrainRandomBallActivity activity;

    RandomBallHandler(VisionTrainRandomBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.showBall();
                break;
            default:
                break;
        }
        super.handleMessage(message);
    }
}
