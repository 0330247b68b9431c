/*
 * Click handler that sends the listen history request to HistoryTwoBarChartActivity.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 听力的历史记录 */
final class ListenRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    ListenRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // With type "listen" the chart splits records on "~". The part before it goes to the left
        // series, labelled low, and the part after to the right series, labelled high.
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity.class, new Object[] {
                "type", "listen", "type_name", fragment.getString(R.string.cc_data_listen),
                "unit_left", fragment.getString(R.string.cc_low), "unit_right", fragment.getString(R.string.cc_high)
        });
    }
}
