/*
 * Shows page 0 of the calibration guide fragment and moves the indicator to dot 0; both calls take
 * the same zero-based index.
 */
package comm.cchong.Measure;

import android.view.View;

/** Tab 1 of the calibration guide: shows page 1. */
final class FixGuideFragmentText1ClickListener implements View.OnClickListener {
    final MeasureFixGuideFragment fragment;

    FixGuideFragmentText1ClickListener(MeasureFixGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.setCurView(0);
        fragment.setCurDot(0);
    }
}
