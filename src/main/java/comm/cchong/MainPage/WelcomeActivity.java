/*
 * Sends the ACTION_APP_INIT and ACTION_USER_ALLOW_GPRS broadcasts and shows the cached launch
 * banner when it has an image. After SPLASH_TIME it closes itself and opens the guide or the main
 * page. The delayed navigation runs only while mbClick and mbNVGoto are both false, so other code
 * that sets either flag stops it.
 */
package comm.cchong.MainPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.consult.BannerItem;
import comm.cchong.BloodAssistant.consult.StartupConfig;
import comm.cchong.BloodAssistant.data.LaunchDataManager;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCDoctorActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

/**
 * 启动页：初始化应用，显示启动广告，之后进入引导页(首次)或主页
 */
@FullScreen
@ContentView(id = R.layout.activity_welcome)
public class WelcomeActivity extends CCDoctorActivity40 {
    static final String KEY_GUIDE_VERSION = "guide_version";
    private static final long SPLASH_TIME = 2000L;

    @ViewBinding(id = R.id.welcome_ad)
    WebImageView mAdView;

    boolean mbClick = false;
    boolean mbNVGoto = false;

    private final Handler mHandler = new Handler();

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(this);
        broadcast.sendBroadcast(new Intent(BloodApp.ACTION_APP_INIT));
        broadcast.sendBroadcast(new Intent(BloodApp.ACTION_USER_ALLOW_GPRS));

        StartupConfig config = LaunchDataManager.getInstance(getApplicationContext()).getLocalData();
        // No cached launch data gives a null config and so no ad.
        BannerItem ad = config == null ? null : config.getSelfBanner();
        // Without a non-empty image URL the ad view is left untouched, and only the timed
        // navigation runs.
        if (ad != null && !TextUtils.isEmpty(ad.getImage())) {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout while the image loads.
            mAdView.setVisibility(View.INVISIBLE);
            mAdView.setImageURL(ad.getImage(), this);
            mAdView.setOnClickListener(new WelcomeClickListener(this, "ad", ad.getUrl()));
            mHandler.postDelayed(new WelcomeFadeInRunnable(this), 500L);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mbClick && !mbNVGoto) {
                    // Set before finish() so that a later check of the flag sees navigation has
                    // begun.
                    mbNVGoto = true;
                    finish();
                    NV.o(WelcomeActivity.this, getNextActivityClass());
                }
            }
        }, SPLASH_TIME);
    }

    /**
     * 当前版本第一次启动时先显示引导页
     */
    Class<?> getNextActivityClass() {
        String shown = PreferenceUtils.get(this, KEY_GUIDE_VERSION, "");
        // Any stored value other than the current short version, including the default when
        // nothing is stored, leads to GuideActivity.
        return AppVersion.getShortAppVersion().equals(shown) ? MainActivity.class : GuideActivity.class;
    }
}
