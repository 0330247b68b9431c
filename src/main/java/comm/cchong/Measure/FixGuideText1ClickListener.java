/*
 * Shows page 0 of the calibration guide activity and moves the indicator to dot 0, keeping page
 * and dot in step.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 1 of the calibration guide: shows page 1. */
final class FixGuideText1ClickListener implements View.OnClickListener {
    final MeasureFixGuideActivity activity;

    FixGuideText1ClickListener(MeasureFixGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setCurView(0);
        activity.setCurDot(0);
    }
}
