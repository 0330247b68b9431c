/*
 * Click handler that sends the blood pressure history request to HistoryTwoBarChartActivity.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 血压的历史记录 */
final class BloodPressureRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BloodPressureRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // Keys and values alternate: "bloodPressure" under "type" picks the records and the "/"
        // separator there, and the high and low strings label the left and right series.
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity.class, new Object[] {
                "type", "bloodPressure", "type_name", fragment.getString(R.string.cc_data_bloodpress),
                "unit_left", fragment.getString(R.string.cc_data_bloodpress_high), "unit_right", fragment.getString(R.string.cc_data_bloodpress_low)
        });
    }
}
