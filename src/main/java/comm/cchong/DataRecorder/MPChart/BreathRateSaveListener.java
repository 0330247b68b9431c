/*
 * Input dialog that saves the number typed by the user as a hand-entered breathRate record, then
 * has the bar chart activity reload its data.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.MeasureInputDialog;

final class BreathRateSaveListener extends MeasureInputDialog {
    final HistoryBarChartActivity activity;

    BreathRateSaveListener(HistoryBarChartActivity historyBarChartActivity, Context context, String title, String content, String hint, String unit) {
        super(context, title, content, hint, unit);
        activity = historyBarChartActivity;
    }

    @Override
    public final void onOk(String str) {
        super.onOk(str);
        // The text is parsed as a float and truncated, so "15.8" is stored as "15"; text that is
        // not a number throws before anything is written.
        DataWriter.writeDataWithExtra(activity, "breathRate", String.valueOf((int) Float.parseFloat(str)), "type:hand;");
        activity.refreshData();
    }
}
