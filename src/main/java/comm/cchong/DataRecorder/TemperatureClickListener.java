/*
 * Opens the bar-chart history for temperature when the view is clicked, passing the "temperature"
 * type key, its display name from resources and a data_add_measure flag set to false.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 体温的历史记录 */
final class TemperatureClickListener implements View.OnClickListener {
    /**
     * Supplies both the launch context and the string resources.
     */
    final DataGrapActivity activity;

    TemperatureClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "temperature", "type_name", activity.getString(R.string.cc_data_temperature),
                "data_add_measure", Boolean.valueOf(false)
        });
    }
}
