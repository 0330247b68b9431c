/*
 * Shows page 2, the third, of the calibration guide activity and moves the indicator to dot 2,
 * keeping both in step.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 3 of the calibration guide: shows page 3. */
final class FixGuideText3ClickListener implements View.OnClickListener {
    final MeasureFixGuideActivity activity;

    FixGuideText3ClickListener(MeasureFixGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.setCurView(2);
        activity.setCurDot(2);
    }
}
