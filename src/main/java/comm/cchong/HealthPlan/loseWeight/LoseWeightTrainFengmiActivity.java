/*
 * Screen whose layout comes from the ContentView annotation. Its only setup, after the base
 * class's onContinueCreate, sets the title from the cc_train_weight_fengmijianfei string.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id=R.layout.activity_lose_weight_fengmi)
public class LoseWeightTrainFengmiActivity extends CCSupportNetworkActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setTitle(getResources().getString(R.string.cc_train_weight_fengmijianfei));
	}
}
