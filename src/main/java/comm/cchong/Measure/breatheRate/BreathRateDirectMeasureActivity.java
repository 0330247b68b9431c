/*
 * Hosts the camera breath-rate fragment from its layout for a direct measurement. On create it
 * sets the title, attaches a DirectMeasureCallback bound to this activity, and turns off the
 * fragment's own result display.
 */
package comm.cchong.Measure.breatheRate;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.fennonex.cardioface.BreathRateCardioFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_direct_measure_breathrate)
public class BreathRateDirectMeasureActivity  extends CCSupportNetworkActivity {

    private BreathRateCardioFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        this.setTitle(getResources().getString(R.string.cc_measure_breathrate_title_cardio));
        FragmentManager fm = getSupportFragmentManager();
        // The cast only works if the layout's fragment with this id is a BreathRateCardioFragment.
        fragment = (BreathRateCardioFragment) fm.findFragmentById(R.id.fragment);
        fragment.setCb(new DirectMeasureCallback(this));
        fragment.setMbShowResult(false);
    }

}
