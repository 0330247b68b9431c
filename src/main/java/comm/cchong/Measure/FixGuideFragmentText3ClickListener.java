/*
 * Shows page 2, the third, of the calibration guide fragment and moves the indicator to dot 2,
 * keeping page and dot in step.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 3 of the calibration guide: shows page 3. */
final class FixGuideFragmentText3ClickListener implements View.OnClickListener {
    final MeasureFixGuideFragment fragment;

    FixGuideFragmentText3ClickListener(MeasureFixGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.setCurView(2);
        fragment.setCurDot(2);
    }
}
