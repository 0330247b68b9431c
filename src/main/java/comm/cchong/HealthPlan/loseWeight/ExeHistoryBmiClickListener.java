/*
 * Click handler on the exercise history screen. It passes NV.o the history screen,
 * HistoryBarChartActivity, type "bmi", the label from cc_data_bmi as type_name, and
 * data_add_measure set to false.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class ExeHistoryBmiClickListener implements View.OnClickListener {
    final LoseWeightExeHistory history;

    ExeHistoryBmiClickListener(LoseWeightExeHistory lovepart) {
        super();
        history = lovepart;
    }

    @Override
    public final void onClick(View view) {
        NV.o(history, HistoryBarChartActivity.class,
                "type", "bmi",
                "type_name", history.getResources().getString(R.string.cc_data_bmi),
                "data_add_measure", false);

    }
}
