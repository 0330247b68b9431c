/*
 * Shows a measured breath value passed in the "rate" extra, with a level text, a coin reward area
 * and buttons for several share platforms. onContinueCreate binds the views and builds one share
 * object per platform from the same message. Its share URL carries the value and the user's
 * display name and photo, and it sets the coin button state from DataWriter. onResume requests
 * banner content and schedules a layout pass that sizes the spacer between the result and share
 * areas. On API 11 and up it animates the heart indicator to a position derived from the value.
 * Coin claims go through AddCoinRequest, and CoinRewardCallback handles the reply.
 */
package comm.cchong.Measure.lungsbreathe;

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
import comm.cchong.BBS.BBSTextUtils;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LungsBreatheResultActivity extends CCSupportNetworkActivity {

	private TextView mBpmText;
	private boolean bShowCoinArea = true;
	View mHeartView;
	private View mTakeBtn;
	protected WeixinSharePlatform mWeixinPlatform;
	protected WeixinSharePlatform mFriendsPlatform;
	protected QZoneShare mQZonePlatform;
	protected SinaWeiboShare mWeiboPlatform;

	private TextView mCoinTxt;
	private View mCoinRect;
	private View mWeixinView;
	private View mFriendView;
	/**
	 * Shares through the given platform, or shows a failure toast when none was built.
	 */
	final void checkAndShare(ShareBase sharePlatform) {
		if (sharePlatform == null) {
			showToast(getString(R.string.share_failed));
		} else {
			sharePlatform.share();
		}
	}

	private View mQZoneView;

	private TextView mResultTxt;
	private View mWeiboView;

	private View mLyResult;
	private View mLyIdle;
	private View mLyShare;
	/**
	 * Both branches build the same URL. The reply goes to BannerLoadListener, which holds this
	 * activity.
	 */
	private void getADInfo() {
		String urlStr = "";

		if (BloodApp.getInstance().isChinaUser()) {
			urlStr = "http://www.healthapp.example/api/do_banner.php?type=lungsBreath&Action=" + "getCheckAd_pro";
		} else {
            urlStr = "http://www.healthapp.example/api/do_banner.php?type=lungsBreath&Action=" + "getCheckAd_pro";
		}
		HuodongRequest LoginRequest = new HuodongRequest(urlStr, new BannerLoadListener(this));
		new RequestScheduler(this).sendOperation(LoginRequest);
	}
	WebImageView mWebImage;

	/**
	 * Formats today's date as yyyy-MM-dd in the default locale and time zone.
	 */
	private String getCurrentDate() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String time = sdf.format(d);
		return time;
	}

	/**
	 * Holds this value only until onContinueCreate reads the "rate" extra, which falls back to 0.
	 */
	int oxygen = 1000;

	/**
	 * Delays the sizing by 10 ms so the result and share areas have been laid out; views not yet
	 * laid out report a height of 0.
	 */
	final void resetLayout() {
		new Handler().postDelayed(new ResetLayoutRunnable(this), 10);
	}

	final void resetLayoutProc() {
		int height = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		int gap = getResources().getDimensionPixelSize(R.dimen.margin10);

		// Fills DeviceInfo from the default display when it has no width yet; any failure stores a
		// 0 by 0 resolution.
		if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
			try {
				Display d = getWindowManager().getDefaultDisplay();
				int h = d.getHeight();
				int w = d.getWidth();
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(h, w);
				DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
			} catch (Exception e) {
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}

		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible display frame gives the status bar height.
		int statusBarHeight = frame.top;

		int h = DeviceInfo.getInstance(this).getScreenHeight();

		// The spacer takes whatever height is left below the action bar and status bar. For
		// example, a 1920 screen with a 168 bar, a 72 status bar, a 900 result area and a 500
		// share area gives 1920-168-72-900-500 = 280. With no room left, it shrinks to the
		// margin10 gap.
		if (h - height - statusBarHeight > mLyResult.getHeight() + mLyShare.getHeight()) {
			ViewGroup.LayoutParams layout = mLyIdle.getLayoutParams();
			layout.height = h - height - statusBarHeight - mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(layout);
		} else {
			ViewGroup.LayoutParams layout = mLyIdle.getLayoutParams();
			layout.height = gap;
			mLyIdle.setLayoutParams(layout);
		}
	}

	/**
	 * Asks the server to add coins for the "lungsBreathCoin" task using the stored account fields.
	 * It is sent as a blocking operation with the taking-coin message, and CoinRewardCallback gets
	 * the reply.
	 */
	final void takeCoin() {
		final CoinRewardCallback takecoinCallback = new CoinRewardCallback(this, this);
		AccountInfo user = BloodApp.getInstance().getCCUser();
		AddCoinRequest addCoinRequest = new AddCoinRequest(user.Username, user.Password, "3", user.Coin, "lungsBreathCoin", takecoinCallback);
		new RequestScheduler(this).sendBlockOperation(this, addCoinRequest, getString(R.string.stepcounter_taking_coin));
	}

	/**
	 * Once DataWriter reports a coin gained today for this task, the take button is hidden and the
	 * already-gained text shows instead.
	 */
	final void updateCoinState() {
		if (DataWriter.hasGainCoinToday(this, "lungsBreathCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		}else{
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}			
	}
	
	/**
	 * Receives the Weibo share result; it is attached to the Weibo platform in onContinueCreate.
	 */
	private WeiboShareCallback callback = new ShareResultCallback(this);

	@Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setContentView(R.layout.activity_result_lungs_breathe);
        setTitle(getResources().getString(R.string.cc_measure_lungsbreath_result));
        getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryClickListener(this));
        
        // A missing "rate" extra gives 0, which then also drives the level text and the bar
        // animation.
        oxygen = getIntent().getIntExtra("rate", 0);
        // Without this extra, the coin area is shown.
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView) findViewById(R.id.bmp_info);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView) findViewById(R.id.coin_info);
        mCoinRect = findViewById(R.id.coin_rect);
        if (bShowCoinArea) {
        	mCoinRect.setVisibility(View.VISIBLE);
        } else {
        	mCoinRect.setVisibility(View.GONE);
        }
        
        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);

        mWebImage = (WebImageView) findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);

        mWeixinView = findViewById(R.id.dialog_dau_share_wx);
        mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
        mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
        mQZoneView = findViewById(R.id.dialog_dau_share_qq);

        mResultTxt = (TextView) findViewById(R.id.result_txt);
        mBpmText.setText("" + oxygen);
        mResultTxt.setText(BreathLevelText.getRandomStringByLevel(this, oxygen));
        
        // Loads the digital font from assets; createFromAsset throws if the file is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(typeface);

        mTakeBtn.setOnClickListener(new CoinClickListener(this));

        mWeixinView.setOnClickListener(new WeixinClickListener(this));
        mFriendView.setOnClickListener(new FriendsClickListener(this));
        mWeiboView.setOnClickListener(new WeiboClickListener(this));
        mQZoneView.setOnClickListener(new QZoneClickListener(this));

        String share_content = "我的肺活量是 " + oxygen + "\n小伙伴们快点击下载测测吧\n #体检宝-用手机做体检#";
        String share_content_title = "手机可以量肺活量了!我的肺活量是 " + oxygen;

        // Each query part is URL-encoded on its own; URLEncoder.encode without a charset uses the
        // platform default encoding.
        String sh_url = "http://www.healthapp.example/share.php?content=" + URLEncoder.encode(share_content);
        sh_url += "&username=";
        AccountInfo user = BloodApp.getInstance().getCCUser();
        sh_url += URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
        sh_url += "&userphoto=";
        sh_url += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));

        // The last argument picks the Weixin target, 0 here and 1 for the friends variant below.
        mWeixinPlatform = new WeixinSharePlatform(this, share_content_title, share_content, getResources().getString(R.string.cc_share_default_image), sh_url, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, share_content_title, share_content, getResources()
                .getString(R.string.cc_share_default_image), sh_url, 1);
        // QZone gets the default share URL, not the personalized one built above.
        mQZonePlatform = new QZoneShare(this, share_content_title, share_content, getResources().getString(R.string.cc_share_default_image), getResources()
                .getString(R.string.cc_share_default_url), "");
        mWeiboPlatform = new SinaWeiboShare(this, share_content, "");
        mWeiboPlatform.setCallback(callback);

		// Outside China, the choice buttons are hidden and the title itself takes clicks; the
		// catch ignores failures such as a missing view.
		if(!BloodApp.getInstance().isChinaUser()){
			try{
				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
				findViewById(R.id.dialog_dau_title).setOnClickListener(new ShareTitleClickListener(this));
			}catch(Exception e) {
			}
		}

		// Runs last, once mTakeBtn and mCoinTxt are bound.
		updateCoinState();
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the spacer is recomputed when returning to this screen.
		resetLayout();

		getADInfo();

        // ValueAnimator exists only from API 11, so older devices skip the bar animation.
        if (Build.VERSION.SDK_INT >= 11) {
            int gap = getResources().getDimensionPixelSize(R.dimen.margin10);
            // base is the margin minus 18 pixels, clamped at zero.
            int base = gap - 18;
            base = base > 0 ? base : 0;
            int width = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
            int end;
            // Maps the value piecewise onto the bar width. 0–1500 fills the first quarter, up to
            // 2500 the second, up to 4000 the third and up to 5500 the last; anything higher sits
            // at full width. For example, width 1000, base 0 and value 3000 give 500 +
            // 1000*500/6000 = 500 + 83 = 583.
            if (oxygen <= 1500) {
                end = width * oxygen / 6000 + base;
            } else if (oxygen <= 2500) {
                end = (width / 4) + (width * (oxygen - 1500) / 4000) + base;
            } else if (oxygen <= 4000) {
                end = (width / 2) + (width * (oxygen - 2500) / 6000) + base;
            } else if (oxygen <= 5500) {
                end = (width * 3 / 4) + (width * (oxygen - 4000) / 6000) + base;
            } else {
                end = width + base;
            }
            // Caps the end at width plus gap, since base can push it past the bar.
            end = end > width + gap ? width + gap : end;

            // Animates from base to end over 1.5 seconds; HeartAnimatorListener receives each
            // intermediate int.
            ValueAnimator openOrCloseAnimator = ValueAnimator.ofInt(base, end);
            openOrCloseAnimator.addUpdateListener(new HeartAnimatorListener(this));
            openOrCloseAnimator.setDuration(1500);
            openOrCloseAnimator.start();
        }
	}
}
