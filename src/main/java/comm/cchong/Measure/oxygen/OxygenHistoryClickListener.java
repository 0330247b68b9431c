/*
 * When tapped, passes the activity, HistoryBarChartActivity and the pairs "type" = "oxygen" and
 * "type_name" = the localized cc_data_oxygen label to NV.o.
 */
package comm.cchong.Measure.oxygen;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class OxygenHistoryClickListener implements View.OnClickListener {
    final OxygenResultActivity activity;

    OxygenHistoryClickListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onClick(View view) {
        NV.o(this.activity, HistoryBarChartActivity.class, "type", "oxygen", "type_name",
                this.activity.getString(R.string.cc_data_oxygen));
    }
}
