/*
 * Hosts the color game fragment declared in the layout, adds a help button to the action bar, and
 * turns off the fragment's result display.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_vision_color_game)
public class VisionColorGameActivity extends CCSupportActivity {

	private VisionColorGameFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setTitle(getResources().getString(R.string.cc_measure_vision_tab_5));
		getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.cc_cardio_base_shuoming),
				new HelpClickListener(this));
		// The fragment is looked up from the layout named in @ContentView, and the cast requires
		// it to be a VisionColorGameFragment.
		fragment = (VisionColorGameFragment) this.getSupportFragmentManager()
				.findFragmentById(R.id.fragment);
		fragment.setMbShowResult(false);
	}
	
}
