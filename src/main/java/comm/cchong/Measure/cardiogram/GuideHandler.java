/*
 * Blinks a guide prompt on the devices fragment. Each message with what == 1 flips bShowGuide,
 * sets the guide text either to the prompt or to empty, and invalidates the root view. Messages
 * come from GuideTimerTask, and handling them here keeps the view changes on the thread whose
 * looper this handler was created on.
 */
package comm.cchong.Measure.cardiogram;

import android.os.Handler;
import android.os.Message;

final class GuideHandler extends Handler {

    final CardioGramMeasureDevicesFragment fragment;

    GuideHandler(CardioGramMeasureDevicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.bShowGuide = !fragment.bShowGuide;
                if (fragment.bShowGuide) {
                    fragment.mGuideView.setText("请打开心电仪...");
                    fragment.mRootView.invalidate();
                } else {
                    fragment.mGuideView.setText("");
                    fragment.mRootView.invalidate();
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
