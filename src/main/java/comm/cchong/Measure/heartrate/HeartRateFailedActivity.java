/*
 * Shows the failed-measurement screen, setting its layout with setContentView and wiring the
 * remeasure button to HeartRateFailedBackListener.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class HeartRateFailedActivity extends CCSupportNetworkActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_rate_failed);
        setTitle(getResources().getString(R.string.cc_measure_failed));
        findViewById(R.id.btn_remeasure).setOnClickListener(new HeartRateFailedBackListener(this));
    }
}
