/*
 * Hosts a single oxygen fragment taken from its layout for a direct measurement, with the
 * fragment's own result display turned off. Results go to a callback that saves them and finishes
 * this activity.
 */
package comm.cchong.Measure.oxygen;

import android.os.Bundle;

import com.fennonex.cardioface.OxygenFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_hand_input_oxygen)
public class OxygenDirectMeasureActivity extends CCSupportNetworkActivity {
    private OxygenFragment fragment;
	@Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        
        // 标题
    	this.setTitle(getResources().getString(R.string.cc_measure_oxygen_title));
    	
    	// The layout must contain a fragment with this id; otherwise the lookup returns null and
    	// setCb throws.
    	fragment=(OxygenFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
    	fragment.setCb(new DirectSyncResultCallback(this));
    	fragment.setMbShowResult(false);
        
    }
	
	
}
