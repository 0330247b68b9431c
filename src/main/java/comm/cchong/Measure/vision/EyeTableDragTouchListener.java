/*
 * Lets the user drag the eye-chart view around inside the fragment's root view, and gives the
 * chart the final raw Y position when the finger lifts. Each move shifts the view by the
 * raw-screen change since the previous event. It then clamps the view inside the root, lays it out
 * directly and resets the reference point.
 */
package comm.cchong.Measure.vision;

import android.view.MotionEvent;
import android.view.View;

final class EyeTableDragTouchListener implements View.OnTouchListener {
    final VisionTableFragment fragment;
    /**
     * Raw screen coordinates of the last handled touch. They are reset after each move, so each
     * change is measured from the previous event rather than from the first press.
     */
    int downX = 0;
    int downY = 0;

    EyeTableDragTouchListener(VisionTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent e) {
        // Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE. Other
        // actions, such as cancel, change nothing.
        switch (e.getAction()) {
            case 0:
                this.downX = (int) e.getRawX();
                this.downY = (int) e.getRawY();
                break;
            case 1:
                this.fragment.mEyeTable.onDragRelease((int) e.getRawY());
                break;
            case 2:
                // Example: if the last point was at y=500 and the finger is now at y=520, moveY is
                // 20, so a view with top 100 moves to top 120.
                int moveX = ((int) e.getRawX()) - this.downX;
                int moveY = ((int) e.getRawY()) - this.downY;
                int l = v.getLeft() + moveX;
                int t = v.getTop() + moveY;
                int r = v.getRight() + moveX;
                int b = v.getBottom() + moveY;
                // keep the dragged view inside the root view
                if (l < 0) {
                    l = 0;
                    r = l + v.getWidth();
                }
                // Clamping keeps the view's size. With a root width of 1080 and a view width of
                // 300, a right edge of 1100 becomes 1080 and the left edge becomes 780.
                if (r > this.fragment.mRootView.getWidth()) {
                    r = this.fragment.mRootView.getWidth();
                    l = r - v.getWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + v.getHeight();
                }
                if (b > this.fragment.mRootView.getHeight()) {
                    b = this.fragment.mRootView.getHeight();
                    t = b - v.getHeight();
                }
                v.layout(l, t, r, b);
                this.downX = (int) e.getRawX();
                this.downY = (int) e.getRawY();
                break;
        }
        // Every event is consumed so that later moves and the release keep arriving here.
        return true;
    }
}
