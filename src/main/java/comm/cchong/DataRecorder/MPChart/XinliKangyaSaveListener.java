/*
 * Input dialog that saves a hand-entered xinliKangya value as an int capped at 100, then has the
 * bar chart activity reload its data.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.MeasureInputDialog;

final class XinliKangyaSaveListener extends MeasureInputDialog {
    final HistoryBarChartActivity activity;

    XinliKangyaSaveListener(HistoryBarChartActivity historyBarChartActivity, Context context, String title, String content, String hint, String unit) {
        super(context, title, content, hint, unit);
        activity = historyBarChartActivity;
    }

    @Override
    public final void onOk(String str) {
        int i = 100;
        super.onOk(str);
        int parseFloat = (int) Float.parseFloat(str);
        // The input is truncated to an int before the cap, so "80.7" gives 80 and "120" gives 100.
        // Values at or below 100, negatives included, pass unchanged.
        if (parseFloat <= 100) {
            i = parseFloat;
        }
        DataWriter.writeDataWithExtra(activity, "xinliKangya", String.valueOf(i), "type:hand;");
        activity.refreshData();
    }
}
