/*
 * Activity that, once the network-capable base finishes its own creation, shows the heart-rate
 * layout and sets its title from a string resource.
 */
package comm.cchong.Measure;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;

public class HeartRateBasedActivity extends CCSupportNetworkActivity {

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_heart_rate_based);
		setTitle(getResources().getString(R.string.cc_cardio_base_yuanli_guangdian));
	}

}
