/*
 * Opens the history bar chart for lung-breath records when tapped.
 */
package comm.cchong.Measure.lungsbreathe;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryClickListener implements View.OnClickListener {
    final LungsBreatheResultActivity activity;

    HistoryClickListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v)
    {
        // The type key lungsBreath matches the key SaveHandClickListener stores readings under,
        // and type_name supplies the title shown.
        NV.o(activity, HistoryBarChartActivity.class, "type", "lungsBreath",
                "type_name",
                activity.getString(R.string.cc_data_lungsbreath));
    }
}
