/*
 * On click, calls NV.o from the history screen with HistoryBarChartActivity, type paired with
 * visionValue, and type_name paired with the localized cc_data_vision_value string.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class VisionHistoryClickListener implements View.OnClickListener {
    final VisionExeHistory history;

    VisionHistoryClickListener(VisionExeHistory history) {
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.history, HistoryBarChartActivity.class, "type", "visionValue", "type_name",
                this.history.getString(R.string.cc_data_vision_value));
    }
}
