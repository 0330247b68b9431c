/*
 * Opens the single-bar history chart for heart rate on click, passing the type key "heartRate" and
 * the localized heart-rate label as the chart name.
 */
package comm.cchong.Measure;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class BodyWaveHeartRateHistoryListener implements View.OnClickListener {
    private final BodyWaveResultActivity activity;

    BodyWaveHeartRateHistoryListener(BodyWaveResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NV.o(this.activity, HistoryBarChartActivity.class,
                "type", "heartRate",
                "type_name", this.activity.getString(R.string.cc_data_heartrate));
    }
}
