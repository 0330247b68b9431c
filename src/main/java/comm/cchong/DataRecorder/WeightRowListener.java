/*
 * Opens the bar-chart history of weight from the recorder fragment, passing the "weight" key, its
 * display name and a data_add_measure flag set to false.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 体重的历史记录 */
final class WeightRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    WeightRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "weight", "type_name", fragment.getString(R.string.cc_data_weight),
                "data_add_measure", Boolean.valueOf(false)
        });
    }
}
