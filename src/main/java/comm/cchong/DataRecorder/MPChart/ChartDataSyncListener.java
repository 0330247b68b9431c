/*
 * Sync callback that reloads all data of the activity's current type through setAllData, and only
 * then calls the chart's M method.
 */
package comm.cchong.DataRecorder.MPChart;

final class ChartDataSyncListener implements DataSyncListener {
        final HistoryTwoBarChartActivity activity;
        
        ChartDataSyncListener(HistoryTwoBarChartActivity this$0) {
            this.activity = this$0;
        }
        
        @Override
        public final void syncData() {
            this.activity.setAllData(this.activity.mType);
            this.activity.mChart.M();
        }
    }
