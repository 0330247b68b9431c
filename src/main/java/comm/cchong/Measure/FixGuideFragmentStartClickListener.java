package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.bloodpressure.BloodPressureBTFixActivity;

/** Last page of the calibration guide: starts the calibration with the Bluetooth meter. */
final class FixGuideFragmentStartClickListener implements View.OnClickListener {
    final MeasureFixGuideFragment fragment;

    FixGuideFragmentStartClickListener(MeasureFixGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment, BloodPressureBTFixActivity.class, "fixMode", Boolean.valueOf(true));
    }
}
