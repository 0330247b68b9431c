/*
 * Hosts the blowing-measurement fragment declared in this layout. It hands the fragment a callback
 * adapter bound to this activity and turns off the fragment's own result display, so results go to
 * the adapter.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_hand_input_lungsbreath)
public class LungsBreathDirectMeasureActivity extends CCSupportNetworkActivity {

	private LungsBreatheFragment fragment;
	
	@Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_title));
        
        // The next call throws if the layout holds no fragment with this id.
        fragment = (LungsBreatheFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new BreathCallbackAdapter(this));
        fragment.setMbShowResult(false);
    }
}
