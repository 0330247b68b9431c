/*
 * Opens the history bar chart for breath rate records. It passes "breathRate" under "type", the
 * same key the measuring screens store with, and the localized data name under "type_name".
 */
package comm.cchong.Measure.breatheRate;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryClickListener implements View.OnClickListener {
    final BreathRateResultActivity activity;

    HistoryClickListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onClick(View v) {
        NV.o(this.activity, HistoryBarChartActivity.class, "type", "breathRate", "type_name", this.activity.getString(R.string.cc_data_breathrate));
    }
}
