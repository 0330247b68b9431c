/*
 * Click handler that opens the history bubble chart. It filters the chart by the "xinliYiyu" data
 * type and passes a display label with it.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryClickListener implements View.OnClickListener {
    final XinliYiyuzhengResultActivity activity;

    HistoryClickListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // The "type" key must match the key the quiz stores its scores under, or the chart shows
        // no entries.
        NV.o(activity, HistoryBubbleChartActivity.class,
                "type", "xinliYiyu", "type_name", "抑郁症");
    }
}
