/*
 * Shows page 1, the second, of the calibration guide fragment and moves the indicator to dot 1,
 * keeping page and dot in step.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 2 of the calibration guide: shows page 2. */
final class FixGuideFragmentText2ClickListener implements View.OnClickListener {
    final MeasureFixGuideFragment fragment;

    FixGuideFragmentText2ClickListener(MeasureFixGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.setCurView(1);
        fragment.setCurDot(1);
    }
}
