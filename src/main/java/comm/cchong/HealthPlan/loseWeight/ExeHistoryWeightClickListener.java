/*
 * Click handler on the exercise history screen that passes NV.o type "weight" with the
 * cc_data_weight label. Unlike the bmi and height handlers, its data_add_measure value is that
 * same label string rather than false.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class ExeHistoryWeightClickListener implements View.OnClickListener {
    final LoseWeightExeHistory history;

    ExeHistoryWeightClickListener(LoseWeightExeHistory lovepart) {
        super();
        history = lovepart;
    }

    @Override
    public final void onClick(View view) {
        NV.o(history, HistoryBarChartActivity.class,
                "type", "weight",
                "type_name", history.getString(R.string.cc_data_weight),
                "data_add_measure", history.getString(R.string.cc_data_weight));
    }
}
