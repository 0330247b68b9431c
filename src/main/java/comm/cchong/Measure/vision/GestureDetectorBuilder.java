package comm.cchong.Measure.vision;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.GestureDetector;

/**
 * Builds the detector of swipes over the acuity chart; a swipe answers the direction of the E:
 * 0 up, 1 left, 2 down, 3 right (VisionSwipeGestureListener).
 */
final class GestureDetectorBuilder {
    final Context context;
    final GestureResultCallback callback;
    final ScreenSize screen;

    GestureDetectorBuilder(Context context, GestureResultCallback callback) {
        this.context = context;
        this.callback = callback;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.screen = new ScreenSize(dm.widthPixels, dm.heightPixels);
    }

    final GestureDetector Buile() {
        return new GestureDetector(context, new VisionSwipeGestureListener(this));
    }

    final void doResult(int direction) {
        callback.onGestureResult(direction);
    }
}
