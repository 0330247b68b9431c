/*
 * Click handler for the blood-pressure history screen. It hands NV.o only the history activity and
 * StepCounterHistoryBarChartActivity, with none of the extra arguments the blood-pressure chart
 * listener passes.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.StepCounterHistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class OpenStepChartListener implements android.view.View.OnClickListener {
    final BloodPressureExeHistory history;

    OpenStepChartListener(BloodPressureExeHistory bloodpressureexehistory) {
        history = bloodpressureexehistory;
    }

    @Override
    public final void onClick(View view) {
        NV.o(history, StepCounterHistoryBarChartActivity.class);
    }
}
