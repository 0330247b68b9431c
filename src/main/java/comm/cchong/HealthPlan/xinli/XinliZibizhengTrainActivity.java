/*
 * Training screen that shows its layout with the zibizheng training title.
 */
package comm.cchong.HealthPlan.xinli;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_xinli_zibizheng_train)
public class XinliZibizhengTrainActivity extends CCSupportNetworkActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // The title is set after super.onContinueCreate has run.
        setTitle(getString(R.string.cc_train_xinli_zibizheng));
    }
}
