/*
 * Opens the history bar chart screen for vision-value records. Through NV's key-value extras it
 * passes the type key "visionValue" and the localized vision-value label as the type name.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryChartClickListener implements View.OnClickListener {
    final VisionValueResultActivity activity;

    HistoryChartClickListener(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NV.o(this.activity, HistoryBarChartActivity.class, "type", "visionValue", "type_name", this.activity.getString(R.string.cc_data_vision_value));
    }
}
