/*
 * Click handler that passes HistoryBarChartActivity with type "bmi", its localized name and
 * "data_add_measure" set to false to NV.o.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** BMI的历史记录 */
final class BmiRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BmiRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // Entries alternate key, value, the same layout the other row listeners use.
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "bmi", "type_name", fragment.getString(R.string.cc_data_bmi),
                "data_add_measure", Boolean.valueOf(false)
        });
    }
}
