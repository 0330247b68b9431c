/*
 * Feeds each raw touch event into the fragment's gestureDetector and returns its answer, so the
 * caller learns whether the detector consumed the event.
 */
package comm.cchong.Measure.vision;

import android.view.MotionEvent;

final class ControlPanelTouchForwarder implements GestureTouchCallback {
    final VisionValueFragment fragment;

    ControlPanelTouchForwarder(VisionValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // comm.cchong.Measure.vision.GestureTouchCallback
    public final boolean onTouch(MotionEvent e) {
        return this.fragment.gestureDetector.onTouchEvent(e);
    }
}
