/*
 * Shows one heart-rate result: the rate from the "rate" extra in a digital font, a daily coin
 * reward area, a list of sport items, share buttons and an ad banner request. onContinueCreate
 * binds the views, builds share text and a share link from the rate and the current account, and
 * creates one share object per platform for checkAndShare. Each onResume refits the layout after a
 * short delay, requests ad data again and, from Honeycomb on, animates the heart marker to a spot
 * proportional to the rate. updateCoinState and takeCoin both use the "heartRateCoin" key.
 */
package comm.cchong.Measure.heartrate;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.SNSUtils.*;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

public class HeartrateResultActivity extends CCSupportNetworkActivity {

    private View mCoinRect;
    private View mTakeBtn;
    private TextView mCoinTxt;
    /**
     * Whether the coin area is shown; replaced in onContinueCreate by the showCoin extra, which
     * defaults to true.
     */
    private boolean bShowCoinArea = true;
    View mHeartView;
    private TextView mBpmText;
    private View mWeixinView;
    private View mFriendView;
    private View mWeiboView;
    private View mQZoneView;
    ViewGroup mSportLayout;
    /**
     * Replaced in onContinueCreate by the rate extra, which defaults to 0 when absent, so the 110
     * here is never displayed.
     */
    int heartRate = 110;
    WebImageView mWebImage;
    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;
    /**
     * The share objects are created in onContinueCreate; checkAndShare treats a null one as a
     * failed share.
     */
    protected WeixinSharePlatform mWeixinPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
    protected QZoneShare mQZonePlatform;
    protected SinaWeiboShare mWeiboPlatform;
    /**
     * These listeners are built during construction and hold this activity, so they are ready as
     * soon as the views exist.
     */
    private View.OnClickListener mSportOnClickListener = new HeartrateSportClickListener(this) ;

    private WeiboShareCallback callback = new HeartrateResultShareListener(this);

    /**
     * A null platform shows the share-failed toast instead of sharing.
     */
    final void checkAndShare(ShareBase platform) {
        if (platform == null) {
            showToast(getString(R.string.share_failed));
        } else {
            platform.share();
        }
    }

    /**
     * A new request and scheduler are built on every call, and onResume calls this each time the
     * screen returns; the reply goes to HeartrateAdLoadCallback.
     */
    private void getADInfo() {
        String url;
        if (BloodApp.getInstance().isChinaUser()) {
            url = "http://www.health-app.example/api/do_banner.php?type=heartrate&Action=" + "getCheckAd_pro";
        } else {
            url = "http://www.health-app.example/api/do_banner.php?type=heartrate&Action=" + "getCheckAd_pro";
        }

        final HuodongRequest request = new HuodongRequest(url, new HeartrateAdLoadCallback(this));
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendOperation(request);
    }

    final void resetLayout() {
        // Deferred by 10 ms on a handler for the current thread, so resetLayoutProc reads heights
        // after the views have been laid out; before layout, getHeight returns 0.
        new Handler().postDelayed(new HeartrateLayoutResetRunnable(this), 10);
    }

    /**
     * Sizes the spacer view mLyIdle so the result and share blocks fill the visible content area.
     * stateBarheight holds the actionbar_height dimension, and actionBarheight holds the margin10
     * dimension used as the minimum spacer.
     */
    final void resetLayoutProc() {
        int stateBarheight = getResources().getDimensionPixelSize(
                R.dimen.actionbar_height);
        int actionBarheight = getResources().getDimensionPixelSize(
                R.dimen.margin10);

        // Screen size is cached in DeviceInfo. When the cached width is 0, the size is read from
        // the default display and stored along with the density, and any failure stores 0 by 0.
        if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
            int screenWidth;
            int screenHeight;
            try {
                Display display = getWindowManager().getDefaultDisplay();
                screenHeight = display.getHeight();
                screenWidth = display.getWidth();
                DisplayMetrics metric = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metric);
                float density = metric.density;
                DeviceInfo.getInstance(
                        getApplicationContext())
                        .setScreenResolution(screenHeight,
                                screenWidth);
                DeviceInfo.getInstance(
                        getApplicationContext()).setScreenDensity(density);
            } catch (Exception e) {
                DeviceInfo.getInstance(getApplicationContext())
                        .setScreenResolution(0, 0);
            }
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible window frame equals the height taken by the system status bar.
        int statusBarHeight = frame.top;

        int screenHeight = DeviceInfo.getInstance(this).getScreenHeight();
        int contentViewTop = stateBarheight + statusBarHeight;
        // Example: a screen height of 1920 with action bar 96 and status bar 72 gives 1752 px of
        // content. With a result block of 900 and a share block of 400, the spacer gets 452. If
        // the two blocks need 1752 or more, the spacer shrinks to the margin10 height.
        int contentViewHeight = screenHeight - contentViewTop;

        int mLyResultHeight = mLyResult.getHeight();
        int mLyShareHeight = mLyShare.getHeight();

        if (contentViewHeight > (mLyResultHeight + mLyShareHeight)) {
            ViewGroup.LayoutParams ps = mLyIdle.getLayoutParams();
            ps.height = contentViewHeight - mLyResultHeight - mLyShareHeight;
            mLyIdle.setLayoutParams(ps);
        } else {
            ViewGroup.LayoutParams ps = mLyIdle.getLayoutParams();
            ps.height = actionBarheight;
            mLyIdle.setLayoutParams(ps);
        }
    }

    final void takeCoin() {
        // Sends a blocking add-coin request for the current account under the "heartRateCoin" key
        // and shows the taking-coin message while it runs; HeartrateResultCoinTask handles the
        // reply.
        HeartrateResultCoinTask cb = new HeartrateResultCoinTask(this,this);
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        AddCoinRequest req = new AddCoinRequest(accountInfo.Username, accountInfo.Password,
                "3", accountInfo.Coin, "heartRateCoin", cb);
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
    }

    final void updateCoinState() {
        // Whether today's heart-rate coin was already taken decides between two states: the take
        // button hidden with the gained-today note, or the button shown with the task-done note.
        boolean bHasGainCoinToday = DataWriter.hasGainCoinToday(this, "heartRateCoin");
        if (bHasGainCoinToday) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);

        // The layout is set here, so every findViewById below depends on this call coming first.
        setContentView(R.layout.activity_result_heart_rate);

        setTitle(getResources().getString(R.string.cc_measure_heartrate_result));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HeartrateHistoryClickListener(this));

        heartRate = getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);

        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);
        mCoinRect = findViewById(R.id.coin_rect);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);

        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);

        mWebImage = (WebImageView) findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);

        if (bShowCoinArea) {
            mCoinRect.setVisibility(View.VISIBLE);
        } else {
            mCoinRect.setVisibility(View.GONE);
        }

        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);

        // Concatenating with an empty string turns the int rate into text.
        mBpmText.setText("" + heartRate);

        // Typeface.createFromAsset throws if the font asset is missing, so fonts/digital.ttf must
        // ship with the app.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(tf);

        // Every direct child of the sport list shares one click listener.
        for (int i = 0; i < mSportLayout.getChildCount(); i++) {
            mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
        }

        mTakeBtn.setOnClickListener(new HeartrateTakeCoinClickListener(this));

        mWeixinView.setOnClickListener(new HeartrateWeixinShareClickListener(this));
        mFriendView.setOnClickListener(new HeartrateFriendsShareClickListener(this));
        mWeiboView.setOnClickListener(new HeartrateWeiboShareClickListener(this));
        mQZoneView.setOnClickListener(new HeartrateQZoneShareClickListener(this));

        // The rate goes into both the share text and the title. The share link carries, as
        // URL-encoded query parameters, the text, the account's display name and a usable photo.
        String shareContent = "我现在的心率为 " + heartRate + ".\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
        String shareTitle = "手机可以量心率了!我现在的心率为 " + heartRate + "~";

        String shareUrl = "http://www.health-app.example/share.php?content=" + URLEncoder.encode(shareContent);

        shareUrl += "&username=";
        AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
        shareUrl += URLEncoder.encode(BBSTextUtils.getDisplayName(accountInfo.Username, accountInfo.Nickname));
        shareUrl += "&userphoto=";
        shareUrl += URLEncoder.encode(AccountInfo.getUsablePhoto(accountInfo.Photo));

        // The two objects differ only in the final argument, 0 and 1.
        mWeixinPlatform = new WeixinSharePlatform(this, shareTitle, shareContent, getResources()
                .getString(R.string.cc_share_default_image), shareUrl, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, shareTitle, shareContent, getResources()
                .getString(R.string.cc_share_default_image), shareUrl, 1);

        // This share object uses the default share URL resource rather than the link built above.
        mQZonePlatform = new QZoneShare(this, shareTitle, shareContent, (getResources()
                .getString(R.string.cc_share_default_image)),
                getResources().getString(R.string.cc_share_default_url), "");

        // Results from this platform are reported through the HeartrateResultShareListener held in
        // callback.
        mWeiboPlatform = new SinaWeiboShare(this, shareContent, "");
        mWeiboPlatform.setCallback(callback);

        // 国外用户不显示社交选项
        if (!BloodApp.getInstance().isChinaUser()) {
            // Hiding the share buttons is best effort: any exception here is ignored, and the rest
            // of setup continues.
            try {
                findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
                findViewById(R.id.dialog_dau_title).setOnClickListener(new DialogTitleClickListener(this));
            } catch (Exception e) {
            }
        }

        // Runs last, so the coin text shows today's state once all views are bound.
        updateCoinState();

    }

    @Override
    protected void onResume() {
        super.onResume();

        resetLayout();

        getADInfo();

        // 动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The marker starts at margin10 minus IMAGE_HALF, floored at 0, and can travel up to
            // farWidth, which is the display width less margin20.
            int minWidth = getResources().getDimensionPixelSize(R.dimen.margin10) - IMAGE_HALF;
            if (minWidth < 0) {
                minWidth = 0;
            }
            int farWidth = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);

            // Rates map linearly from MIN_HEARTRATE..MAX_HEARTRATE onto 0..farWidth, multiplying
            // before dividing to keep integer precision. Example: margin10 of 20 px gives minWidth
            // 2, and a 1080 px display with margin20 of 40 gives farWidth 1040. A rate of 75 then
            // gives 2 + 1040*45/90 = 522, rates under 30 stay at 2, and rates over 120 end at
            // 1042.
            int endWidth = minWidth;
            if (heartRate < MIN_HEARTRATE) {
                endWidth += 0;
            } else if (heartRate >= MIN_HEARTRATE && heartRate <= MAX_HEARTRATE) {
                endWidth += farWidth * (heartRate - MIN_HEARTRATE) / (MAX_HEARTRATE - MIN_HEARTRATE);
            } else {
                endWidth += farWidth;
            }

            if (endWidth > getResources().getDimensionPixelSize(R.dimen.margin10) + farWidth) {
                endWidth = getResources().getDimensionPixelSize(R.dimen.margin10) + farWidth;
            }

            // The marker moves from minWidth to endWidth over 1.5 s, and HeartViewAnimatorListener
            // receives each intermediate value.
            ValueAnimator animator = ValueAnimator.ofInt(minWidth, endWidth);
            animator.addUpdateListener(new HeartViewAnimatorListener(this));
            animator.setDuration(1500);
            animator.start();
        }
    }

    /**
     * Pixels subtracted from the margin10 starting position.
     */
    private final static int IMAGE_HALF = 18;
    /**
     * The rate scale runs from 30 to 120 inclusive; rates outside it pin the marker to one end.
     */
    private final static int MIN_HEARTRATE = 30;
    private final static int MAX_HEARTRATE = 120;
}
