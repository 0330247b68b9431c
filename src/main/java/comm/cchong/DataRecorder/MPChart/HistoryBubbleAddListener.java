/*
 * Opens the bubble chart activity's add-measurement screen when the add button is tapped.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

final class HistoryBubbleAddListener implements View.OnClickListener {
    final HistoryBubbleChartActivity activity;

    HistoryBubbleAddListener(HistoryBubbleChartActivity historyBubbleChartActivity) {
        this.activity = historyBubbleChartActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = this.activity.getAddMeasureIntent();
        // getAddMeasureIntent can return null, and then the click does nothing.
        if (intent != null) {
            this.activity.startActivity(intent);
        }
    }
}
