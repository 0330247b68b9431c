/*
 * Click handler on the exercise history screen that passes NV.o only the history screen and
 * StepCounterHistoryBarChartActivity, with none of the key/value pairs the bmi, height and weight
 * handlers add.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.StepCounterHistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class ExeHistoryStepClickListener implements View.OnClickListener {
    final LoseWeightExeHistory history;

    ExeHistoryStepClickListener(LoseWeightExeHistory lovepart) {
        super();
        history = lovepart;
    }

    @Override
    public final void onClick(View view) {
        NV.o(history, StepCounterHistoryBarChartActivity.class);
    }
}
