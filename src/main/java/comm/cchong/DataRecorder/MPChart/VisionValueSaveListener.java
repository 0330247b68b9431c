/*
 * Input dialog that saves a hand-entered visionValue, capped at 2.0, then has the bar chart
 * activity reload its data.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.DataRecorder.MeasureInputDialog;

final class VisionValueSaveListener extends MeasureInputDialog {
    final HistoryBarChartActivity activity;

    VisionValueSaveListener(HistoryBarChartActivity historyBarChartActivity, Context context, String title, String content, String hint, String unit) {
        super(context, title, content, hint, unit);
        activity = historyBarChartActivity;
    }

    @Override
    public final void onOk(String str) {
        float f = 2.0f;
        super.onOk(str);
        float parseFloat = Float.parseFloat(str);
        // The value stays a float: "1.2" is stored as "1.2" and "3.5" as "2.0". Because the test
        // is negated, a NaN input also passes through unchanged, since NaN > 2.0 is false.
        if (!(parseFloat > 2.0f)) {
            f = parseFloat;
        }
        DataWriter.writeDataWithExtra(activity, "visionValue", String.valueOf(f), "type:hand;");
        activity.refreshData();
    }
}
