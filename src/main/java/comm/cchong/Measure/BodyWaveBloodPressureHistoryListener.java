/*
 * Opens the two-bar history chart for blood pressure on click. It passes the type key
 * "bloodPressure" plus localized labels for the chart name and for the high (left) and low (right)
 * bars.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveBloodPressureHistoryListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveBloodPressureHistoryListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // After the target class, the arguments are given as key, value pairs.
        NV.o(this.activity, HistoryTwoBarChartActivity.class,
                "type", "bloodPressure",
                "type_name", this.activity.getResources().getString(R.string.cc_data_bloodpress),
                "unit_left", this.activity.getResources().getString(R.string.cc_data_bloodpress_high),
                "unit_right", this.activity.getResources().getString(R.string.cc_data_bloodpress_low));
    }
}
