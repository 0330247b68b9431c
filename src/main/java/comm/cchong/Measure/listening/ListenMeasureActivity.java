/*
 * Hosts the same hearing-range test screen as the direct variant, but instead of attaching a
 * callback it turns on the layout-declared ListenMeasureFragment's mbShowResult flag.
 */
package comm.cchong.Measure.listening;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id=R.layout.activity_measure_listening)
public class ListenMeasureActivity extends CCSupportNetworkActivity {
	private ListenMeasureFragment fragment;
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setTitle(getResources().getString(R.string.cc_measure_listen_title));
		FragmentManager fragmentManager = getSupportFragmentManager();
		// As in the direct variant, the lookup and cast rely on the layout declaring a
		// ListenMeasureFragment under R.id.fragment.
		Fragment fragment = fragmentManager.findFragmentById(R.id.fragment);
		this.fragment = (ListenMeasureFragment) fragment;
		this.fragment.setMbShowResult(true);
	}
}
