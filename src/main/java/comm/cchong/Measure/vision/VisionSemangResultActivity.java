/*
 * Shows the result of a five-step color-vision check, rebuilt from the score, image keys and
 * answers passed in the launching intent. onContinueCreate fills the score and verdict texts,
 * marks each step's dot as right, unanswered or wrong, prepares four share targets, and sets the
 * coin button from whether today's coin was already taken. onResume defers a layout pass that
 * sizes a filler view between the result and share blocks, and asks for an ad banner each time the
 * screen returns. takeCoin and updateCoinState share the "visionSemangCoin" key, so a successful
 * claim can hide the button for the rest of the day.
 */
package comm.cchong.Measure.vision;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.account.AccountInfo;
import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;

import java.net.URLEncoder;

public class VisionSemangResultActivity extends CCSupportNetworkActivity {
    /**
     * Five step row ids, index-aligned with mAnswerArray, mImageArray and mStepArray, so the
     * intent arrays must hold at least five entries.
     */
    private static final int[] mStepTopIds = {
            R.id.semang_step_1_top,
            R.id.semang_step_2_top,
            R.id.semang_step_3_top,
            R.id.semang_step_4_top,
            R.id.semang_step_5_top
    };
    WebImageView mWebImage;
    private TextView mBpmText;
    private TextView mBpmText2;
    private TextView mResultTxt;
    private View mTakeBtn;
    private TextView mCoinTxt;

    /**
     * Stays 0 when the "value" extra is absent, which shows the non-perfect verdict.
     */
    int mScore = 0;
    private int[] mAnswerArray = new int[5];
    private String[] mImageArray = new String[5];
    private ViewGroup[] mStepArray = new ViewGroup[5];
    private View mWeixinView;
    private View mFriendView;
    private View mWeiboView;
    private View mQZoneView;
    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;

    protected WeixinSharePlatform mWeixinPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
    protected SinaWeiboShare mWeiboPlatform;
    protected QZoneShare mQZonePlatform;

    private WeiboShareCallback callback = new ShareCallbackImpl2(VisionSemangResultActivity.this);

    /**
     * A null platform gives a failure toast instead of a NullPointerException, so click handlers
     * can pass any of the four platform fields.
     */
    final void checkAndShare(ShareBase base) {
        if (base == null) {
            showToast(getString(R.string.share_failed));
            return;
        }
        base.share();
    }

    /**
     * The banner request runs asynchronously through RequestScheduler; its response goes to
     * AdInfoListener, while mWebImage starts hidden in onContinueCreate.
     */
    private void getADInfo() {
        String server = "http://www.app-service.example/api/do_banner.php?type=visionSemang&Action=getCheckAd_pro";
        if (!BloodApp.getInstance().isChinaUser()) {
            server = "http://www.app-service.example/api/do_banner.php?type=visionSemang&Action=getCheckAd_pro";
        }
        HuodongRequest request = new HuodongRequest(server, new AdInfoListener(this));
        new RequestScheduler(this).sendOperation(request);
    }

    /**
     * Only a perfect 100 counts as no deficiency; every other score, including 0, gives the "had"
     * text used as the head of the share message.
     */
    final String getShortResultTxt(int i_score) {
        if (i_score == 100) {
            return getResources().getString(R.string.cc_measure_check_semang_have_none);
        }

        return getResources().getString(R.string.cc_measure_check_semang_had);
    }

    /**
     * Checked in order: exact 100, 80 and 60 get their own texts, anything at or below 40 shares
     * one text, and other values such as 50 or 90 fall through to an empty string.
     */
    private String getStrByScore(int score) {
        if (score == 100) {
            return getResources().getString(R.string.cc_measure_check_semang_score_100);
        } else if (score == 80) {
            return getResources().getString(R.string.cc_measure_check_semang_score_80);
        } else if (score == 60) {
            return getResources().getString(R.string.cc_measure_check_semang_score_60);
        } else if (score <= 40) {
            return getResources().getString(R.string.cc_measure_check_semang_score_40);
        }

        return "";
    }

    /**
     * The Handler is bound to the calling thread's looper, so when called from onResume the
     * runnable is posted to the main thread 10 ms later.
     */
    final void resetLayout() {
        Handler handler = new Handler();
        handler.postDelayed(new LayoutRunnable(VisionSemangResultActivity.this), 10);
    }

    /**
     * Gives mLyIdle whatever vertical space is left so the share block sits at the bottom, and
     * reads the heights of mLyResult and mLyShare, so it must run after they are measured.
     */
    final void resetLayoutProc() {
        int actionBarHeight;
        int margin10;
        actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        margin10 = getResources().getDimensionPixelSize(R.dimen.margin10);
        // When DeviceInfo has no cached width, it is filled from the default display and its
        // density; on any failure the resolution is stored as 0 by 0.
        if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
            try {
                Display mDisplay = getWindowManager().getDefaultDisplay();
                int mWidth = mDisplay.getHeight();
                int mHeight = mDisplay.getWidth();

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float xdpi = metrics.density;

                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(mWidth, mHeight);
                DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(xdpi);

            } catch (Exception e) {
                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
            }
        }
        Rect rect = new Rect();
        // rect.top is the height taken above the window's visible area, normally the status bar,
        // and is subtracted from the screen height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        final int top = rect.top;

        int phoneHeight = DeviceInfo.getInstance(this).getScreenHeight();

        //如果高度够，就把选择显示全
        if ((phoneHeight - actionBarHeight - top) > mLyResult.getHeight() + mLyShare.getHeight()) {
            ViewGroup.LayoutParams layoutParamsIdle = mLyIdle.getLayoutParams();
            layoutParamsIdle.height = phoneHeight - actionBarHeight - top - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(layoutParamsIdle);
            return;
        }
        //不够就留点空余行

        ViewGroup.LayoutParams layoutParamsIdle = mLyIdle.getLayoutParams();
        layoutParamsIdle.height = margin10;
        mLyIdle.setLayoutParams(layoutParamsIdle);
    }

    /**
     * Sends the current account's credentials, coin balance, amount "3" and the "visionSemangCoin"
     * key as a blocking request that shows the taking-coin message until TakeCoinListener receives
     * the reply.
     */
    final void takeCoin() {
        TakeCoinListener taskListener = new TakeCoinListener(VisionSemangResultActivity.this, this);
        AccountInfo info = BloodApp.getInstance().getCCUser();
        AddCoinRequest request = new AddCoinRequest(info.Username, info.Password, "3", info.Coin, "visionSemangCoin", taskListener);
        new RequestScheduler(this).sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
    }

    /**
     * Uses the same "visionSemangCoin" key as takeCoin, so once DataWriter records a gain for
     * today the button is hidden and the already-gained text shows.
     */
    final void updateCoinState() {
        if (DataWriter.hasGainCoinToday(this, "visionSemangCoin")) {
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
        setContentView(R.layout.activity_result_semang);
        setTitle(getResources().getString(R.string.cc_measure_check_semang_result_title));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryClickListener(VisionSemangResultActivity.this));

        // "key" holds the expected value for each of the five plates and "answer" the user's
        // choices.
        mScore = getIntent().getIntExtra("value", 0);
        mImageArray = getIntent().getStringArrayExtra("key");
        mAnswerArray = getIntent().getIntArrayExtra("answer");
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mBpmText2 = (TextView) findViewById(R.id.bmp_info2);
        mResultTxt = (TextView) findViewById(R.id.result_txt);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);
        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);
        mWebImage = (WebImageView) findViewById(R.id.image_ad);
        // Hidden until ad data arrives, so no empty image slot shows.
        mWebImage.setVisibility(View.GONE);

        mBpmText.setText("" + mScore);
        if (mScore == 100) {
            mBpmText2.setText(getResources().getString(R.string.cc_data_normal));
        } else {
            mBpmText2.setText(getResources().getString(R.string.cc_data_disnormal));
        }
        mResultTxt.setText(getStrByScore(mScore));

        // The first child of each step group is expected to be the dot ImageView; a group without
        // a child at index 0 is skipped.
        for (int i = 0; i < mStepTopIds.length; i++) {
            mStepArray[i] = (ViewGroup) findViewById(mStepTopIds[i]);
            ViewGroup v = mStepArray[i];
            ImageView iv = (ImageView) v.getChildAt(0);
            if (iv != null) {
                // The match test comes first, so an answer of 0 that matches its key still counts
                // as right; only non-matching zeros show as unanswered.
                if (VisionSemangFragment.isIntEqualString(mImageArray[i], mAnswerArray[i])) {
                    iv.setImageResource(R.drawable.dot_steps_right);
                } else if (mAnswerArray[i] == 0) {
                    iv.setImageResource(R.drawable.dot_steps_current);
                } else {
                    iv.setImageResource(R.drawable.dot_steps_wrong);
                }
            }
        }

        mTakeBtn.setOnClickListener(new TakeCoinClickListener(VisionSemangResultActivity.this));

        mWeixinView.setOnClickListener(new WeixinShareClickListener(VisionSemangResultActivity.this));
        mFriendView.setOnClickListener(new FriendsShareClickListener(VisionSemangResultActivity.this));
        mWeiboView.setOnClickListener(new WeiboShareClickListener(VisionSemangResultActivity.this));
        mQZoneView.setOnClickListener(new QZoneShareClickListener(VisionSemangResultActivity.this));

        String shareResultTxt = getShortResultTxt(mScore);
        // The share text is the short verdict followed by a fixed promotional line and hashtag;
        // the same string is reused by every platform below.
        String headString = shareResultTxt + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";

        // Each query value is URL-encoded separately; the one-argument URLEncoder.encode uses the
        // platform default charset.
        String shareDefaultUrl = "http://www.app-service.example/share.php?content=" + URLEncoder.encode(headString);
        shareDefaultUrl += "&username=";
        AccountInfo mAccountInfo = BloodApp.getInstance().getCCUser();
        shareDefaultUrl += URLEncoder.encode(BBSTextUtils.getDisplayName(mAccountInfo.Username, mAccountInfo.Nickname));
        shareDefaultUrl += "&userphoto=";
        shareDefaultUrl += URLEncoder.encode(AccountInfo.getUsablePhoto(mAccountInfo.Photo));

        // Both WeixinSharePlatform instances share the same title, text, image and URL and differ
        // only in the last argument, matching the two separate buttons.
        mWeixinPlatform = new WeixinSharePlatform(this,
                "手机可以量色盲了! 小伙伴们快点击下载测测吧~", headString,
                getResources().getString(R.string.cc_share_default_image),
                shareDefaultUrl,
                0);

        mFriendsPlatform = new WeixinSharePlatform(this,
                "手机可以量色盲了! 小伙伴们快点击下载测测吧~", headString,
                getResources().getString(R.string.cc_share_default_image),
                shareDefaultUrl,
                1);

        // Unlike the WeixinSharePlatform targets, QZoneShare gets the default share URL resource
        // rather than the personalised shareDefaultUrl.
        mQZonePlatform = new QZoneShare(this,
                "手机可以量色盲了! 小伙伴们快点击下载测测吧~", headString,
                getResources().getString(R.string.cc_share_default_image),
                getResources().getString(R.string.cc_share_default_url), "");


        // SinaWeiboShare gets only the head text and an empty second argument, and reports its
        // outcome through the shared callback field.
        mWeiboPlatform = new SinaWeiboShare(VisionSemangResultActivity.this,
                headString, "");
        mWeiboPlatform.setCallback(callback);
        findViewById(R.id.goto_doex).setOnClickListener(new GotoDoexClickListener(this));

        // For non-China users the choice buttons are hidden and the title gets its own listener; a
        // missing view throws inside the try and is ignored so creation still completes.
        if (!BloodApp.getInstance().isChinaUser()) {
            try {
                findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
                findViewById(R.id.dialog_dau_title).setOnClickListener(new TitleClickListener(this));
            } catch (Exception e) {

            }
        }
        // Runs last so the coin views reflect today's stored state as soon as the screen opens.
        updateCoinState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps repeat on every resume, so layout is recomputed and a new banner request is
        // sent after returning from another screen.
        resetLayout();
        getADInfo();
    }

}
