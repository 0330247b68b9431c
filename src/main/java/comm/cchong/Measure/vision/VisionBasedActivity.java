/*
 * Shows the explanation of the vision tests under a title, with two buttons: one goes back and one
 * goes on to the eye training. The layout comes from the ContentView annotation on the class.
 */
package comm.cchong.Measure.vision;

import android.os.Bundle;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;

/** How the vision tests work; back, or on to the eye training. */
@ContentView(id = R.layout.activity_vision_based)
public class VisionBasedActivity extends CCSupportActivity {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_vision_based_title));
        findViewById(R.id.vision_based_back).setOnClickListener(new VisionBasedBackListener(this));
        findViewById(R.id.vision_based_train).setOnClickListener(new VisionBasedTrainListener(this));
    }
}
