/*
 * Passes HistoryTwoBarChartActivity and key/value pairs to NV.o. "type" is "listen", and the type
 * name and the left and right unit labels come from the listen, low and high string resources.
 */
package comm.cchong.Measure.listening;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryChartClickListener implements View.OnClickListener {
    HistoryChartClickListener(final ListenMeasureResultActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Keys and values alternate in the array, so each added entry needs both a key and a
        // value.
        NV.o(activity, HistoryTwoBarChartActivity.class, new Object[] { "type", "listen", "type_name", activity.getResources().getString(R.string.cc_data_listen), "unit_left", activity.getResources().getString(R.string.cc_low), "unit_right", activity.getResources().getString(R.string.cc_high) });
    }
    
    final ListenMeasureResultActivity activity;
}
