/*
 * Hosts the single-question check fragment in a layout declared by annotation and gives it a
 * callback so its result is delivered to this activity instead of opening the standalone result
 * screen.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_vision_seruo_direct)
public class VisionSeruoActivity extends CCSupportNetworkActivity {

	private VisionSeruoFragment fragment;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		this.setTitle(this.getResources().getString(R.string.cc_measure_vision_tab_4));
		this.getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming), new ExplainClickListener(VisionSeruoActivity.this));
		// The fragment is declared in the layout, so it already exists after the base
		// onContinueCreate and only needs the callback attached.
		fragment = (VisionSeruoFragment) this.getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.setCb(new FragmentCallback(VisionSeruoActivity.this));
	}
	
	
}
