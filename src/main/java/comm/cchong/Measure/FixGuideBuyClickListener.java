package comm.cchong.Measure;

import android.view.View;

/** Opens the shop page of the blood-pressure meter. */
final class FixGuideBuyClickListener implements View.OnClickListener {
    final MeasureFixGuideActivity activity;

    FixGuideBuyClickListener(MeasureFixGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.buyBP_device();
    }
}
