/*
 * First-run guide screen. Its start button records that the guide was seen for the current
 * version, then leaves for MainActivity.
 */
package comm.cchong.MainPage;

import android.os.Bundle;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

/**
 * 首次启动的引导页
 */
@FullScreen
@ContentView(id = R.layout.activity_guide)
public class GuideActivity extends CCDoctorActivity40 {

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        // The start button's listener is given this activity.
        findViewById(R.id.guide_start).setOnClickListener(new GuideStartClickListener(this));
    }

    void startbutton() {
        // Stores the current short app version under WelcomeActivity.KEY_GUIDE_VERSION before
        // finishing.
        PreferenceUtils.set(this, WelcomeActivity.KEY_GUIDE_VERSION, AppVersion.getShortAppVersion());
        finish();
        NV.o(this, MainActivity.class);
    }
}
