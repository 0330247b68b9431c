/*
 * Turns a fling into one of four direction ids passed to the builder's doResult: 3 for right, 1
 * for left, 2 for down and 0 for up. The axis with the larger movement decides. The movement must
 * exceed a tenth of the screen width horizontally, or a twentieth of the screen height vertically.
 */
package comm.cchong.Measure.vision;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class VisionSwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final GestureDetectorBuilder builder;

    VisionSwipeGestureListener(GestureDetectorBuilder builder) {
        this.builder = builder;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent ev1, MotionEvent ev2, float x, float y) {
        float disX = ev2.getX() - ev1.getX();
        float disY = ev2.getY() - ev1.getY();
        // Example: on a 1080x1920 screen, a horizontal fling needs more than 108 px and a vertical
        // one more than 96 px.
        float rateX = (float) (this.builder.screen.widthPixels / 10);
        float rateY = (float) (this.builder.screen.heightPixels / 20);
        // When both distances are equal, the horizontal axis wins.
        if (Math.abs(disX) >= Math.abs(disY)) {
            if (disX > rateX || disX < (-rateX)) {
                if (disX > 0.0F) {
                    this.builder.doResult(3);
                } else if (disX <= 0.0F) {
                    this.builder.doResult(1);
                }
            }
        } else if (disY > rateY || disY < (-rateY)) {
            if (disY > 0.0F) {
                this.builder.doResult(2);
            } else if (disY <= 0.0F) {
                this.builder.doResult(0);
            }
        }
        // Every fling is reported as consumed, even one too short to produce a result.
        return true;
    }
}
