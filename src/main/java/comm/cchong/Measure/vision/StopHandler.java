package comm.cchong.Measure.vision;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/** Stops a round: clocks off, tiles no longer answer taps, the start panel shows again. */
final class StopHandler extends Handler {
    final VisionColorGameFragment fragment;

    StopHandler(VisionColorGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        fragment.timehandler.removeCallbacks(fragment.timeunnable);
        fragment.passhandler.removeCallbacks(fragment.passrunnable);
        fragment.mViewGame.setMbEnable(false);
        fragment.mLyPause.setVisibility(View.VISIBLE);
    }
}
