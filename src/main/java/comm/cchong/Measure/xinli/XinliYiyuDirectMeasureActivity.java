/*
 * Shows the depression quiz fragment from its layout as a page of its own, giving it a score
 * callback and switching off its own result display.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

/** The depression quiz on its own; the result is saved and the page closes. */
@ContentView(id = R.layout.activity_hand_input_xinliyiyu)
public class XinliYiyuDirectMeasureActivity extends CCSupportNetworkActivity {
	private XinliYiyuzhengFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.cc_measure_xinli_yiyu_title));

		// The fragment is looked up in this activity's layout, and the cast requires R.id.fragment
		// to be an XinliYiyuzhengFragment.
		fragment = (XinliYiyuzhengFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new YiyuDirectMeasureCallback(this));
		fragment.setMbShowResult(false);
	}
}
