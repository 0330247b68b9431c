package comm.cchong.Measure.xinli;

import android.os.Bundle;

import com.fennonex.cardioface.WidgetHeartrateFaceFragment;

import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;

/**
 * Stress index: the front camera reads the pulse from the face while the user answers one question.
 * With finishFlg (the default, from the Data tab) the score is saved and the page closes; without it
 * (from the psychology list) the result page opens.
 */
@ContentView(id = R.layout.activity_direct_measure_kangya)
public class XinliKangyaDirectMeasureActivity extends CCSupportNetworkActivity {

    @IntentArgs(key = "finishFlg")
    boolean finishFlg = true;

    private WidgetHeartrateFaceFragment fragment;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.cc_measure_xinli_kangya_title));
        fragment = (WidgetHeartrateFaceFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setCb(new XinliKangyaDirectMeasureCallback(this));
        fragment.setMbShowResult(!finishFlg);
    }
}
