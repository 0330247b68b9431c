/*
 * Result screen for the autism self-test. It takes the score from the launching intent, shows it
 * with a three-band verdict, and animates a heart marker to the score's spot on the scale. It also
 * offers a once-a-day coin claim, sharing to WeChat, the WeChat timeline, Weibo and QZone, and a
 * banner fetched from the server on each resume. onContinueCreate binds the views and builds the
 * share platforms, and onResume then posts a delayed layout pass, requests the banner and starts
 * the marker animation. Several fields and methods are package-private so the helper objects it
 * builds with this activity can reach them.
 */
package comm.cchong.Measure.xinli;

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
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.account.AccountInfo;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;

import java.net.URLEncoder;

public class XinliZibizhengResultActivity extends CCSupportNetworkActivity {

    private View mTakeBtn;
    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;
    private TextView mBpmText;

    /**
     * Hidden at creation and left for the banner callback to fill and show.
     */
    WebImageView mWebImage;
    /**
     * Score read from the intent extra "value". It is 0 when the extra is missing.
     */
    int result = 0;
    private TextView mCoinTxt;

    protected WeixinSharePlatform mWeixinPlatform;
    private View mWeixinView;
    protected WeixinSharePlatform mFriendsPlatform;
    private View mFriendView;
    private View mWeiboView;
    protected SinaWeiboShare mWeiboPlatform;
    protected QZoneShare mQZonePlatform;
    private View mQZoneView;

    /**
     * Its left margin is animated in onResume to point at the score.
     */
    View mHeartView;
    private TextView mResultTxt;

    /**
     * A null platform leads to a failure toast instead of a share attempt.
     */
    final void checkAndShare(ShareBase plat) {
        if (plat == null) {
            showToast(getString(R.string.share_failed));
            return;
        } else
            plat.share();
    }


    /**
     * Both branches build the same URL, so the user's region does not change the request.
     */
    private void getADInfo() {
        String url;
        if (BloodApp.getInstance().isChinaUser())
            url = "http://www.health-app.example/api/do_banner.php?type=xinliZibi&Action=" + "getCheckAd_pro";
        else
            url = "http://www.health-app.example/api/do_banner.php?type=xinliZibi&Action=" + "getCheckAd_pro";
        // The callback receives this activity so the response can fill in mWebImage.
        HuodongRequest request = new HuodongRequest(url, new XinliZibizhengBannerCallback(this));
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendOperation(request);
    }


    /**
     * The 10 ms delay runs the adjustment after the current layout pass, when the child views have
     * real heights.
     */
    final void resetLayout()// 保证刷新一次，解决宽高获取问题
    {
        new Handler().postDelayed(new XinliZibizhengResetLayoutRunnable(this), 10);
    }

    /**
     * Stretches the idle spacer so that the result, spacer and share block fill the screen below
     * the status bar and action bar. When they do not fit, the spacer shrinks to one margin.
     */
    final void resetLayoutProc()// 保证按照显示来调整
    {

        final int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);

        int marginCC = getResources().getDimensionPixelSize(R.dimen.margin10);
        // A zero width means the device info was never filled, so the display size and density are
        // recorded before the screen height is read below.
        if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
            try {
                Display display = getWindowManager().getDefaultDisplay();
                int DisplayHeight = display.getHeight();
                int DisplayWidth = display.getWidth();
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(DisplayHeight, DisplayWidth);
                DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(metrics.density);
            } catch (Exception e) {
                // On failure the resolution stays 0 by 0, which makes the height 0 and sends the
                // code to the small-spacer branch.
                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);

            }
        }


        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame equals the status bar height while the window is laid out
        // under it.
        int statusBarHeight = frame.top;
        int height = DeviceInfo.getInstance(this).getScreenHeight();

        // Example: for a height of 1920, an action bar of 144 and a status bar of 72, 1704 px are
        // free. With a result block of 900 and a share block of 400, the spacer gets 1704 - 1300 =
        // 404.
        if (height - actionBarHeight - statusBarHeight > mLyResult.getHeight() + mLyShare.getHeight()) {
            // idle
            ViewGroup.LayoutParams layoutParams = mLyIdle.getLayoutParams();
            layoutParams.height = height - actionBarHeight - statusBarHeight - mLyResult.getHeight() - mLyShare.getHeight();


            mLyIdle.setLayoutParams(layoutParams);

        } else {
            // idle
            ViewGroup.LayoutParams layoutParams = mLyIdle.getLayoutParams();
            layoutParams.height = marginCC;
            mLyIdle.setLayoutParams(layoutParams);

        }

    }

    /**
     * Requests 3 coins under the task key "xinliZibiCoin". The blocking send shows the progress
     * message until the request completes.
     */
    final void takeCoin() {
        XinliZibizhengCoinTask cb = new XinliZibizhengCoinTask(this, this);
        AccountInfo user = BloodApp.getInstance().getCCUser();
        // The task key must equal the key checked in updateCoinState, or the button would not hide
        // after a claim.
        AddCoinRequest req = new AddCoinRequest(user.Username, user.Password, "3", user.Coin, "xinliZibiCoin", cb);
        RequestScheduler sch = new RequestScheduler(this);
        sch.sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Shows the claim button only while no coins have been claimed today for this task key.
     */
    final void updateCoinState() {
        if (DataWriter.hasGainCoinToday(this, "xinliZibiCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    /**
     * Bands are scores below 31, 31 through 53, and above 53. A score of exactly 31 therefore gets
     * the middle text.
     */
    public String getResultTxt(int result) {

        String disp;
        if (result < 31)
            disp = getResources().getString(R.string.cc_measure_xinli_zibi_result_0);
        else if (result <= 53) {
            disp = getResources().getString(R.string.cc_measure_xinli_zibi_result_31);
        } else {
            disp = getResources().getString(R.string.cc_measure_xinli_zibi_result_53);
        }
        return disp;
    }

    /**
     * Uses the same bands as getResultTxt. This short form goes into the share text and share
     * title.
     */
    public String getShortResultTxt(int result) {

        String disp;
        if (result < 31)
            disp = "我没有自闭的倾向";
        else if (result <= 53) {
            disp = "我有轻微的自闭倾向";
        } else {
            disp = "我有一定的自闭倾向";
        }
        return disp;
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);


        this.setContentView(R.layout.activity_result_zibizheng);
        this.setTitle(getResources().getString(R.string.cc_measure_xinli_zibi_result));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new XinliZibizhengHistoryClickListener(this));

        // A missing extra gives 0, which falls in the lowest band.
        result = getIntent().getIntExtra("value", 0);

        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);

        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);

        mWebImage = (WebImageView) findViewById(R.id.image_ad);

        // Stays hidden until a successful banner response makes it visible.
        mWebImage.setVisibility(View.GONE);


        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);

        mResultTxt = (TextView) findViewById(R.id.result_txt);


        // Joining with an empty string turns the int into text for display.
        mBpmText.setText("" + result);
        mResultTxt.setText(getResultTxt(result));
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(typeface);

        mTakeBtn.setOnClickListener(new XinliZibizhengCoinClickListener(this));
        mWeixinView.setOnClickListener(new XinliZibizhengWeixinShareClickListener(this));
        mFriendView.setOnClickListener(new XinliZibizhengFriendsShareClickListener(this));
        mWeiboView.setOnClickListener(new XinliZibizhengWeiboShareClickListener(this));
        mQZoneView.setOnClickListener(new XinliZibizhengQZoneShareClickListener(this));


        // The share body combines the score, the short verdict and a fixed invitation line.
        String shareInfo = "我的自闭症测试得分为 " + result + "\n" + getShortResultTxt(result) + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
        String shareTitle = "手机可以测自闭症了!" + getShortResultTxt(result);

        // Each query value is URL-encoded separately, so spaces and Chinese text in the content,
        // name and photo survive in the link.
        String url = "http://www.health-app.example/share.php?content=" + URLEncoder.encode(shareInfo);
        url += "&username=";
        AccountInfo user = BloodApp.getInstance().getCCUser();
        url += URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
        url += "&userphoto=";
        url += (URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo)));
        // Both WeChat platforms share the same content. The last argument selects the target, 0
        // here and 1 for the timeline below.
        mWeixinPlatform = new WeixinSharePlatform(this, shareTitle, shareInfo, getResources().getString(R.string.cc_share_default_image), url, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, shareTitle, shareInfo, getResources().getString(R.string.cc_share_default_image), url, 1);
        mQZonePlatform = new QZoneShare(this, shareTitle, shareInfo, getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url), "");

        mWeiboPlatform = new SinaWeiboShare(this, shareInfo, "");

        // The callback field is declared further down, but field initializers run at construction,
        // so it is already set by the time this method runs.
        mWeiboPlatform.setCallback(callback);


        // Outside China the share buttons are hidden and the title gets its own click handler. Any
        // exception from a missing view is swallowed.
        if (!BloodApp.getInstance().isChinaUser()) {
            try {
                findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
                findViewById(R.id.dialog_dau_title).setOnClickListener(new XinliZibizhengTitleClickListener(this));
            } catch (Exception e) {

            }
        }

        // Runs last so the coin views reflect any claim already made today.
        updateCoinState();

    }


    private WeiboShareCallback callback = new XinliZibizhengWeiboShareCallback(this);

    /**
     * The banner is fetched and the layout redone on every resume, not only once.
     */
    @Override
    protected void onResume() {
        super.onResume();

        resetLayout();
        getADInfo();


        // ValueAnimator only exists from API level 11, so older devices never move the marker.
        if (Build.VERSION.SDK_INT >= 11) {

            // The 18 px offset is clamped so the start margin never goes negative.
            int leftStart = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
            if (leftStart < 0)
                leftStart = 0;
            int screenwidth = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
            int seek = 0;
            // Each band covers a third of the track. Example: for result 40 and a track width of
            // 900, seek = 300 + 9 * 900 / 93 = 300 + 87 = 387 in integer math, before leftStart is
            // added.
            if (result <= 31)
                seek = result * screenwidth / 93;
            else if (result <= 53)
                seek = screenwidth / 3 + (result - 31) * screenwidth / 93;
            else
                seek = screenwidth * 2 / 3 + (result - 53) * screenwidth / 93;

            seek += leftStart;
            // Clamps the end margin so high scores stop at the right end of the track rather than
            // past it.
            int limit = getResources().getDimensionPixelSize(R.dimen.margin10) + screenwidth;
            ValueAnimator widthAnimator = ValueAnimator.ofInt(leftStart, seek > limit ? limit : seek);
            widthAnimator.addUpdateListener(new XinliZibizhengHeartAnimatorListener(this));
            // The marker slides from leftStart to its target over 1.5 seconds.
            widthAnimator.setDuration(1500);
            widthAnimator.start();

        }


    }

}
