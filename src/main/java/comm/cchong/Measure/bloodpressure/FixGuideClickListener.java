/*
 * Click listener for BloodPressureResultActivity that opens MeasureFixGuideActivity through the NV
 * navigator with no extras. It holds no state beyond the activity reference.
 */
package comm.cchong.Measure.bloodpressure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.MeasureFixGuideActivity;

final class FixGuideClickListener
    implements android.view.View.OnClickListener {

    final BloodPressureResultActivity activity;

    FixGuideClickListener(BloodPressureResultActivity bloodpressureresultactivity) {
        super();
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, MeasureFixGuideActivity.class);
    }
}
