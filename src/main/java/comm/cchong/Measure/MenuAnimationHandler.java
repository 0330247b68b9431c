package comm.cchong.Measure;

import android.os.Handler;
import android.os.Message;

/** Starts the second and third ripple of the measure button, one and two seconds after the first. */
class MenuAnimationHandler extends Handler {
    private final MeasureMenuFragment fragment;

    MenuAnimationHandler(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 546:
                fragment.wave2.startAnimation(fragment.aniSet2);
                break;
            case 819:
                fragment.wave3.startAnimation(fragment.aniSet3);
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
