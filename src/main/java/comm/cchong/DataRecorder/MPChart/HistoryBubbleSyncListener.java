/*
 * When a sync is signalled, reloads the bubble chart activity's data for its current mType, then
 * calls M on that activity's chart.
 */
package comm.cchong.DataRecorder.MPChart;

final class HistoryBubbleSyncListener implements DataSyncListener {
    final HistoryBubbleChartActivity activity;

    HistoryBubbleSyncListener(HistoryBubbleChartActivity historyBubbleChartActivity) {
        this.activity = historyBubbleChartActivity;
    }

    @Override
    public final void syncData() {
        this.activity.setAllData(this.activity.mType);
        this.activity.mChart.M();
    }
}
