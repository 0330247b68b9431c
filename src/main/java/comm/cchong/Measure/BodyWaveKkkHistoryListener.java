/*
 * Opens the single-bar history chart for the "kkk" data type on click, with its localized label as
 * the chart name. It also passes data_add_edit as false, unlike the heart-rate and oxygen
 * listeners.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveKkkHistoryListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveKkkHistoryListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.activity, HistoryBarChartActivity.class,
                "type", "kkk",
                "type_name", this.activity.getString(R.string.cc_data_xuezhi),
                "data_add_edit", Boolean.valueOf(false));
    }
}
