/*
 * Opens the bar-chart history of vision values with the "visionValue" key and its display name.
 * Unlike the temperature and weight listeners, it sends no data_add_measure flag.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 视力的历史记录 */
final class VisionValueClickListener implements View.OnClickListener {
    final DataGrapActivity activity;

    VisionValueClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "visionValue", "type_name", activity.getString(R.string.cc_data_vision_value)
        });
    }
}
