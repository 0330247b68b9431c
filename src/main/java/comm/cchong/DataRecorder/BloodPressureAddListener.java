/*
 * Click handler that passes the fragment's activity, BloodPressureBTFixActivity and the key
 * "fixMode" with false to NV.o, the Bluetooth counterpart of BloodPressureAdd2Listener.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 用蓝牙血压计测血压 */
final class BloodPressureAddListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BloodPressureAddListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.bloodpressure.BloodPressureBTFixActivity.class, "fixMode", Boolean.valueOf(false));
    }
}
