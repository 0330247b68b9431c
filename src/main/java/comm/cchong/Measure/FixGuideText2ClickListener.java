/*
 * Shows page 1, the second, of the calibration guide activity and moves the indicator to dot 1,
 * keeping both in step.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 2 of the calibration guide: shows page 2. */
final class FixGuideText2ClickListener implements View.OnClickListener {
    final MeasureFixGuideActivity activity;

    FixGuideText2ClickListener(MeasureFixGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setCurView(1);
        activity.setCurDot(1);
    }
}
