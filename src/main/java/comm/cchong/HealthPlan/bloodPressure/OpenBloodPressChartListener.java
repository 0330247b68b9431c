/*
 * Click handler for the blood-pressure history screen. It hands NV.o the history activity and
 * HistoryTwoBarChartActivity, followed by argument pairs: type with bloodPressure, then type_name,
 * unit_left and unit_right, each paired with a string read from the history activity's resources.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class OpenBloodPressChartListener implements View.OnClickListener {

    final BloodPressureExeHistory history;

    OpenBloodPressChartListener(BloodPressureExeHistory bloodexhistory) {
        history = bloodexhistory;
    }

    @Override
    public final void onClick(View view) {
        NV.o(history, HistoryTwoBarChartActivity.class, "type", "bloodPressure", "type_name", history.getResources().getString(R.string.cc_data_bloodpress), "unit_left", history.getResources().getString(R.string.cc_data_bloodpress_high), "unit_right", history.getResources().getString(R.string.cc_data_bloodpress_low));
    }
}
