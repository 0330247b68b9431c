/*
 * When a sync is signalled, reloads the bar chart activity's data for its current mType, then
 * calls M on that activity's chart.
 */
package comm.cchong.DataRecorder.MPChart;

final class HistoryBarSyncListener implements DataSyncListener {
    final HistoryBarChartActivity activity;

    HistoryBarSyncListener(HistoryBarChartActivity historyBarChartActivity) {
        this.activity = historyBarChartActivity;
    }

    @Override
    public final void syncData() {
        this.activity.setAllData(this.activity.mType);
        this.activity.mChart.M();
    }
}
