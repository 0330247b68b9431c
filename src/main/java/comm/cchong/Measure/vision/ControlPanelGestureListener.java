/*
 * Passes a recognized gesture's id on to the fragment's control-panel handler, but only while the
 * fragment's mClickable flag is set.
 */
package comm.cchong.Measure.vision;

final class ControlPanelGestureListener implements GestureResultCallback {
    final VisionValueFragment fragment;

    ControlPanelGestureListener(VisionValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // comm.cchong.Measure.vision.GestureResultCallback
    public final void onGestureResult(int id) {
        // Gestures that arrive while the flag is off are dropped, not queued.
        if (this.fragment.mClickable) {
            this.fragment.onClickControlPannel(id);
        }
    }
}
