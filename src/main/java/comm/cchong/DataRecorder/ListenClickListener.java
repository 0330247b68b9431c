/*
 * Click handler on DataGrapActivity that opens HistoryTwoBarChartActivity with key/value extras.
 * These are the type "listen", a display name, and unit labels (cc_low on the left, cc_high on the
 * right), all strings read at each tap.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 听力的历史记录 */
final class ListenClickListener implements View.OnClickListener {
    final DataGrapActivity activity;

    ListenClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity.class, new Object[] {
                "type", "listen", "type_name", activity.getString(R.string.cc_data_listen),
                "unit_left", activity.getString(R.string.cc_low), "unit_right", activity.getString(R.string.cc_high)
        });
    }
}
