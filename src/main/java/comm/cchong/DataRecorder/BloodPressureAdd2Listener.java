/*
 * Click handler that passes the fragment's activity and BloodPressureDirectMeasureActivity to NV.o
 * with no extra arguments, unlike the "fixMode" pair BloodPressureAddListener adds.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 用手机测血压 */
final class BloodPressureAdd2Listener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BloodPressureAdd2Listener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.bloodpressure.BloodPressureDirectMeasureActivity.class);
    }
}
