/*
 * Callback through which a record list can ask its owner to reload; ChartDataSyncListener's
 * version refreshes the chart.
 */
package comm.cchong.DataRecorder.MPChart;

public interface DataSyncListener {
    void syncData();
}
