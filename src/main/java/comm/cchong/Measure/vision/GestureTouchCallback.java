/*
 * Callback contract that takes a single MotionEvent and returns a boolean.
 */
package comm.cchong.Measure.vision;

import android.view.MotionEvent;

public interface GestureTouchCallback {
    public boolean onTouch(MotionEvent event);
}
