/*
 * Runs on the thread that created it. Message code 1 from the focus timer task becomes a showBall
 * call, and other codes are ignored.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;
import android.os.Message;

final class FocusHandler extends Handler {
    final VisionTrainFocusActivity activity;

    FocusHandler(VisionTrainFocusActivity activity) {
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
