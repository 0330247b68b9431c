/*
 * Click handler for control-panel button 3 that forwards index 3 to the fragment's
 * onClickControlPannel.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class ControlPanelButton3Listener implements View.OnClickListener {
    final VisionValueFragment fragment;

    ControlPanelButton3Listener(VisionValueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // This is the same entry point the gesture callback uses, so clicks and gestures share one
        // handler.
        this.fragment.onClickControlPannel(3);
    }
}
