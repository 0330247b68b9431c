/*
 * Opens the bubble-chart history of color-blindness results, passing the "visionSemang" key and
 * its display name. Unlike the bar-chart listeners, it sends no data_add_measure flag.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 色盲的历史记录 */
final class VisionSemangClickListener implements View.OnClickListener {
    final DataGrapActivity activity;

    VisionSemangClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity.class, new Object[] {
                "type", "visionSemang", "type_name", activity.getString(R.string.cc_data_vision_semang)
        });
    }
}
