/*
 * Hosts the sound-based breath-rate fragment from its layout. It sets the title and turns off the
 * fragment's result page, so a finished measurement closes this activity.
 */
package comm.cchong.Measure.breatheRate;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_direct_measure_breathrate2)
public class BreathRateDirectMeasureActivity2 extends CCSupportNetworkActivity {

    private BreathRateSoundFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        this.setTitle(getResources().getString(R.string.cc_measure_breathrate_title_sound));
        FragmentManager fm = getSupportFragmentManager();
        fragment = (BreathRateSoundFragment) fm.findFragmentById(R.id.fragment);
        // With result display off, BreathRateSoundFragment.showResultPage finishes this activity
        // instead of starting BreathRateResultActivity.
        fragment.setMbShowResult(false);
    }

}
