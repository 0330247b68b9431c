/*
 * Opens the vision-value bar-chart history from the recorder fragment, passing the "visionValue"
 * key and the name from the fragment's resources. No data_add_measure flag is sent.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 视力的历史记录 */
final class VisionValueRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionValueRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "visionValue", "type_name", fragment.getString(R.string.cc_data_vision_value)
        });
    }
}
