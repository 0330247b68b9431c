/*
 * Click handler that passes HistoryBarChartActivity with type "stature", the height string and
 * "data_add_measure" false to NV.o, as BmiRowListener does for "bmi".
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 身高的历史记录 */
final class StatureRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StatureRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "stature", "type_name", fragment.getString(R.string.cc_data_height),
                "data_add_measure", Boolean.valueOf(false)
        });
    }
}
