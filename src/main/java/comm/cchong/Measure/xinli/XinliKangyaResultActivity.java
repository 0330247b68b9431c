/*
 * Shows the stress index result. The page has the score, a verdict, a heart animated along a 0-100
 * scale, an offer of daily coins and share buttons. onContinueCreate reads the score, wires the
 * views and builds four share platforms from one text; outside China those buttons are hidden and
 * the title shares instead. Each onResume fits the blank area to the screen, asks for a banner and
 * replays the heart's slide.
 */
package comm.cchong.Measure.xinli;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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
import comm.cchong.Common.Utility.SNSUtils.QZoneShare;
import comm.cchong.Common.Utility.SNSUtils.ShareBase;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

/** Result of the stress index (extra "value", 0-100; "showCoin" false hides the coin offer). */
public class XinliKangyaResultActivity extends CCSupportNetworkActivity {

    /**
     * The heart marker; onResume animates its horizontal position.
     */
    View mHeartView;
    WebImageView mWebImage;
    protected WeixinSharePlatform mWeixinPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
    protected QZoneShare mQZonePlatform;
    protected SinaWeiboShare mWeiboPlatform;

    /**
     * The score from the "value" extra, 0 when missing. The animation clamps it to 0-100, but the
     * text shows it as given.
     */
    int result = 0;
    private View mTakeBtn;
    private TextView mCoinTxt;
    private View mLyResult;
    private View mLyIdle;
    private View mLyShare;
    /**
     * Kept in a field and handed to the Weibo platform in onContinueCreate.
     */
    private comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback callback = new WeiboShareCallback(this);

    final void checkAndShare(ShareBase plat) {
        // A missing platform only shows a failure toast.
        if (plat == null) {
            showToast(getString(R.string.share_failed));
        } else {
            plat.share();
        }
    }

    private void getADInfo() {
        String url = "http://www.health-app.example/api/do_banner.php?type=xinliKangya&Action=getCheckAd_pro";
        // Sent with sendOperation and no progress message, unlike the blocking coin request in
        // takeCoin.
        new RequestScheduler(this).sendOperation(new HuodongRequest(url, new XinliKangyaBannerCallback(this)));
    }

    final void resetLayout() {
        // Posted 10 ms later rather than run now, so resetLayoutProc reads heights from a finished
        // layout.
        new Handler().postDelayed(new XinliKangyaResetLayoutRunnable(this), 10);
    }

    /** Lets the blank area fill the screen between the result and the share buttons. */
    final void resetLayoutProc() {
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Free height is the screen height minus the action bar, the status bar (frame.top), the
        // result block and the share block. For example, 1920 - 144 - 72 - 1000 - 300 = 404 px for
        // the blank area.
        int free = DeviceInfo.getInstance(this).getScreenHeight() - actionBarHeight - frame.top
                - mLyResult.getHeight() - mLyShare.getHeight();
        ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
        // When the blocks already fill or overflow the screen, free is 0 or less, and the blank
        // area falls back to margin10.
        params.height = free > 0 ? free : getResources().getDimensionPixelSize(R.dimen.margin10);
        mLyIdle.setLayoutParams(params);
    }

    final void takeCoin() {
        AccountInfo user = BloodApp.getInstance().getCCUser();
        // Passes the user's name, password and current coins with "3" and the key
        // "xinliKangyaCoin"; updateCoinState checks the same key.
        AddCoinRequest req = new AddCoinRequest(user.Username, user.Password, "3", user.Coin, "xinliKangyaCoin",
                new ShareCoinCallback(this, this));
        // Blocks the page with the taking-coin message until the request returns.
        new RequestScheduler(this).sendBlockOperation(this, req, getString(R.string.stepcounter_taking_coin));
    }

    final void updateCoinState() {
        // Once today's coins for this key are taken, the button hides and the text says so;
        // otherwise the button shows.
        if (DataWriter.hasGainCoinToday(this, "xinliKangyaCoin")) {
            mTakeBtn.setVisibility(View.GONE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
        } else {
            mTakeBtn.setVisibility(View.VISIBLE);
            mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
        }
    }

    String getResultTxt(int value) {
        // Thresholds are 80 and up for high, 60 to 79 for mid and below 60 for low; a score of 75
        // gives mid.
        if (value >= 80) {
            return getString(R.string.cc_measure_xinli_kangya_result_high);
        }
        return getString(value >= 60 ? R.string.cc_measure_xinli_kangya_result_mid : R.string.cc_measure_xinli_kangya_result_low);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_kangya);
        setTitle(getString(R.string.cc_measure_xinli_kangya_result));
        getCCSupportActionBar().setNaviBtn(getString(R.string.cc_bodywave_history), new XinliKangyaHistoryClickListener(this));

        result = getIntent().getIntExtra("value", 0);

        mHeartView = findViewById(R.id.heart);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);
        mWebImage = (WebImageView) findViewById(R.id.image_ad);
        // Hidden from the start; getADInfo in onResume asks for the banner.
        mWebImage.setVisibility(View.GONE);
        // showCoin defaults to true, so a caller that passes nothing gets the coin area.
        findViewById(R.id.coin_rect).setVisibility(getIntent().getBooleanExtra("showCoin", true) ? View.VISIBLE : View.GONE);

        ((TextView) findViewById(R.id.bmp_info)).setText("" + result);
        ((TextView) findViewById(R.id.result_txt)).setText(getResultTxt(result));

        mTakeBtn.setOnClickListener(new LoginToGainCoinClickListener(this));
        findViewById(R.id.dialog_dau_share_wx).setOnClickListener(new WeixinShareClickListener(this));
        findViewById(R.id.dialog_dau_share_wx_timeline).setOnClickListener(new FriendsShareClickListener(this));
        findViewById(R.id.dialog_dau_share_weibo).setOnClickListener(new WeiboShareClickListener(this));
        findViewById(R.id.dialog_dau_share_qq).setOnClickListener(new QZoneShareClickListener(this));

        // One text serves every platform; the url carries it, the display name and a usable photo,
        // each URL-encoded.
        String shareInfo = "我的抗压指数为 " + result + "\n" + getResultTxt(result) + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
        String shareTitle = "手机可以测抗压指数了!我的抗压指数为 " + result;
        AccountInfo user = BloodApp.getInstance().getCCUser();
        String url = "http://www.health-app.example/share.php?content=" + URLEncoder.encode(shareInfo)
                + "&username=" + URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname))
                + "&userphoto=" + URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));
        String image = getString(R.string.cc_share_default_image);
        // The last argument, 0 or 1, is the only difference between the two Weixin platforms.
        mWeixinPlatform = new WeixinSharePlatform(this, shareTitle, shareInfo, image, url, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, shareTitle, shareInfo, image, url, 1);
        // QZone links to the default share url rather than the per-user url built above.
        mQZonePlatform = new QZoneShare(this, shareTitle, shareInfo, image, getString(R.string.cc_share_default_url), "");
        mWeiboPlatform = new SinaWeiboShare(this, shareInfo, "");
        mWeiboPlatform.setCallback(callback);

        // Outside China the four platform buttons are hidden, and a click on the title shares
        // instead.
        if (!BloodApp.getInstance().isChinaUser()) {
            findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
            findViewById(R.id.dialog_dau_title).setOnClickListener(new XinliKangyaTitleClickListener(this));
        }
        // Sets the coin button for today's state before the page first shows.
        updateCoinState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the blank area is fitted again and the banner asked for again.
        resetLayout();
        getADInfo();
        // the heart slides along the 0-100 scale to the score
        int start = Math.max(0, getResources().getDimensionPixelSize(R.dimen.margin10) - 18);
        // The track width is the screen width less margin20.
        int width = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
        // The end is start + width * score / 100, with the score clamped to 0-100 first. For start
        // 12, width 1040 and score 75, that gives 12 + 780 = 792 px.
        ValueAnimator animator = ValueAnimator.ofInt(start, start + width * Math.min(Math.max(result, 0), 100) / 100);
        animator.addUpdateListener(new XinliKangyaHeartAnimatorListener(this));
        animator.setDuration(1500);
        // A new animator starts on each resume, so the heart slides from the start every time the
        // page returns.
        animator.start();
    }
}
