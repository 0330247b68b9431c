/*
 * Opens the bubble-chart history of color-weakness results. It uses the key "visonSeruo", the same
 * key the hand-entry listeners write under, along with its display name.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 色弱的历史记录 */
final class VisionSeruoClickListener implements View.OnClickListener {
    final DataGrapActivity activity;

    VisionSeruoClickListener(DataGrapActivity dataGrapActivity) {
        activity = dataGrapActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(activity, comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity.class, new Object[] {
                "type", "visonSeruo", "type_name", activity.getString(R.string.cc_data_vision_seruo)
        });
    }
}
