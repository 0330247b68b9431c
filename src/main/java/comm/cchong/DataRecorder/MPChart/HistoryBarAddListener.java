/*
 * Opens the bar chart activity's add-measurement screen when the add button is tapped.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Intent;
import android.view.View;

final class HistoryBarAddListener implements View.OnClickListener {
    final HistoryBarChartActivity activity;

    HistoryBarAddListener(HistoryBarChartActivity historyBarChartActivity) {
        this.activity = historyBarChartActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent start = activity.getAddMeasureIntent();
        // getAddMeasureIntent can return null, and then the click does nothing.
        if (start != null) {
            activity.startActivity(start);
        }
    }
}
