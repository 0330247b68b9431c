package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.bloodpressure.BloodPressureBTFixActivity;

/** Last page of the calibration guide: starts the calibration with the Bluetooth meter. */
final class FixGuideStartClickListener implements View.OnClickListener {
    final MeasureFixGuideActivity activity;

    FixGuideStartClickListener(MeasureFixGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // fixMode=true asks for calibration; the name and value must match what
        // BloodPressureBTFixActivity reads.
        NV.o(activity, BloodPressureBTFixActivity.class, "fixMode", Boolean.valueOf(true));
    }
}
