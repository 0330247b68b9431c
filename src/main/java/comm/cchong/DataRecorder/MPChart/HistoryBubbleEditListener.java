/*
 * Hands each tap to the bubble chart activity's addEditData; the only state it keeps is the
 * activity reference.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

final class HistoryBubbleEditListener implements View.OnClickListener {
    final HistoryBubbleChartActivity activity;

    HistoryBubbleEditListener(HistoryBubbleChartActivity historyBubbleChartActivity) {
        this.activity = historyBubbleChartActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.addEditData();
    }
}
