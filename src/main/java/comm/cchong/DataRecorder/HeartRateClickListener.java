/*
 * Click handler owned by DataGrapActivity rather than the fragment. It passes that activity itself
 * and HistoryBarChartActivity, with type "heartRate" and its localized name, to NV.o.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 心率的历史记录 */
final class HeartRateClickListener implements View.OnClickListener {
    final DataGrapActivity activity;

    HeartRateClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "heartRate", "type_name", activity.getString(R.string.cc_data_heartrate)
        });
    }
}
