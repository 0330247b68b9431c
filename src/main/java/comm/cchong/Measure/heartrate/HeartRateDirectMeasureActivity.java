/*
 * Hosts a single heart-rate measuring fragment taken from the layout. On creation the activity
 * gives it a HeartRateDirectSyncCallback bound to this activity and calls setMbShowResult(false)
 * on it. The fragment must be present under R.id.fragment, or the setCb call fails on a null
 * reference.
 */
package comm.cchong.Measure.heartrate;

import android.os.Bundle;

import com.fennonex.cardioface.HeartRateFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_hand_input_heartrate)
public class HeartRateDirectMeasureActivity extends CCSupportNetworkActivity {

	private HeartRateFragment fragment;
	
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_heartrate_title));
		this.fragment = (HeartRateFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		this.fragment.setCb(new HeartRateDirectSyncCallback(this));
		this.fragment.setMbShowResult(false);
	}
}
