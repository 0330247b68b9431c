/*
 * Hosts the quiz fragment declared in the layout, sets the title, and installs
 * XinliZibiDirectMeasureCallback as the fragment's score listener with its result display turned
 * off.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_hand_input_xinlizibi)
public class XinliZibiDirectMeasureActivity extends CCSupportNetworkActivity {
	private XinliZibizhengFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_title));

		// The layout must contain a fragment with id fragment, or the next call fails.
		fragment = (XinliZibizhengFragment) this.getSupportFragmentManager().findFragmentById(
				R.id.fragment);
		fragment.setCb(new XinliZibiDirectMeasureCallback(
				this));
		fragment.setMbShowResult(false);
	}

}
