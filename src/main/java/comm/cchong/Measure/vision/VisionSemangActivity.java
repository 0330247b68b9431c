/*
 * Shows the colour-blindness test as its own screen. The layout holds a VisionSemangFragment, and
 * after the base creation step this sets the title and the help button, then gives the fragment a
 * SemangResultCallback. With that callback set, the fragment reports its final result through it
 * instead of opening VisionSemangResultActivity.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

@ContentView(id=R.layout.activity_vision_semang_direct)
public class VisionSemangActivity extends CCSupportNetworkActivity {
    private VisionSemangFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_vision_tab_3));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_cardio_base_shuoming),new SemangNaviListener(this));
        fragment = (VisionSemangFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new SemangResultCallback(this));
    }
}
