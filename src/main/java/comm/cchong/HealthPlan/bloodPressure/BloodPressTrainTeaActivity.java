/*
 * Displays a fixed layout and, once the base class has continued creation, sets the screen title
 * from a string resource.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id = R.layout.activity_blood_pressuare_tea)
public class BloodPressTrainTeaActivity extends CCSupportNetworkActivity {

    private boolean mInited = false;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.blood_press_tea_title));
    }
}
