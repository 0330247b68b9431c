/*
 * Hands each tap to the bar chart activity's addEditData; the only state it keeps is the activity
 * reference.
 */
package comm.cchong.DataRecorder.MPChart;

import android.view.View;

final class HistoryBarEditListener implements View.OnClickListener {
    final HistoryBarChartActivity activity;

    HistoryBarEditListener(HistoryBarChartActivity historyBarChartActivity) {
        this.activity = historyBarChartActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.addEditData();
    }
}
