/*
 * Measures blood pressure directly with the embedded BloodPressureFragment, titled with the
 * blood-pressure string.
 */
package comm.cchong.Measure.bloodpressure;

import android.os.Bundle;

import com.fennonex.cardioface.BloodPressureFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

/**
 * 直接测量血压
 */
@ContentView(id = R.layout.activity_hand_input_bloodpressure)
public class BloodPressureDirectMeasureActivity extends CCSupportNetworkActivity {
    private BloodPressureFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        final String titleHead = getResources().getString(R.string.cc_measure_bloodpress_title);
        setTitle(titleHead);


        // The fragment comes from the layout set by @ContentView. Results go to
        // DirectMeasureCallback, and setShowResult(false) is applied to the fragment.
        fragment = (BloodPressureFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new DirectMeasureCallback(this));
        fragment.setShowResult(false);
    }


}
