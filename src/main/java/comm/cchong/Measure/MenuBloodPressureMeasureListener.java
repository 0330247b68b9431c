/*
 * Opens the blood-pressure measuring screen on click, started from the measure menu fragment's
 * current host activity.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.Measure.bloodpressure.BloodPressureMeasureActivity;

class MenuBloodPressureMeasureListener implements View.OnClickListener {
    private final MeasureMenuFragment fragment;

    MenuBloodPressureMeasureListener(MeasureMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.fragment.getActivity(), BloodPressureMeasureActivity.class);
    }
}
