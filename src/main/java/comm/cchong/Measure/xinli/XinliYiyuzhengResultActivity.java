/*
 * Shows the result of a depression quiz whose score arrives as the intent extra "value": the
 * number in a digital font, a verdict text picked by score band, and a heart marker animated along
 * a bar in proportion to the score. onContinueCreate reads the score, binds the views and builds
 * one share platform per service from the score and the current account. onResume then posts a
 * delayed layout pass that sizes a spacer to fill the screen, requests a banner, and starts the
 * marker animation. A coin button stays visible until DataWriter reports the "xinliYiyuCoin" key
 * as gained today.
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
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

public class XinliYiyuzhengResultActivity extends CCSupportNetworkActivity {
	private TextView mBpmText;
	View mHeartView;
	private View mTakeBtn;
	private TextView mCoinTxt;

	/**
	 * Short first-person verdict used only in share strings; the bands are below 8, 8–20, 21–30
	 * and above 30, so a score of 25 gives the third text.
	 */
	public String getShortResultTxt(int value) {
		if (value < 8) {
			return "我没有抑郁的情绪。";
		} else if (value<=20) {
			return "我只是偶尔产生一点抑郁情绪";
		} else if (value<=30){
			return "我疑似患上了抑郁症";
		}else{
			return "我疑似已患上了严重的抑郁症";
		}
				
	}
	
	/**
	 * Same four bands as getShortResultTxt, but returns the localized resource text shown on
	 * screen.
	 */
	public String getResultTxt(int value) {
		
		if (value < 8) {
			return getResources().getString(R.string.cc_measure_xinli_yiyu_result_0);
		} else if (value<=20) {
			return getResources().getString(R.string.cc_measure_xinli_yiyu_result_8); 
		} else if (value<=30){
			return getResources().getString(R.string.cc_measure_xinli_yiyu_result_20); 
		}else{
			return getResources().getString(R.string.cc_measure_xinli_yiyu_result_30);
		}
		
	}

	/**
	 * Score read from the intent in onContinueCreate (0 when the extra is absent); it feeds the
	 * texts, the animation and the share strings.
	 */
	int result = 0;

	private View mLyResult;

	private View mLyIdle;

	private View mLyShare;

	WebImageView mWebImage;

	private View mWeixinView;

	private View mFriendView;

	private View mWeiboView;

	protected WeixinSharePlatform mWeixinPlatform;
	protected WeixinSharePlatform mFriendsPlatform;
	protected SinaWeiboShare mWeiboPlatform;
	/**
	 * Created with the activity and attached to the Weibo platform in onContinueCreate.
	 */
	private WeiboShareCallback callback = new XinliYiyuzhengWeiboShareCallback(this);

	/**
	 * A null platform produces a failure toast instead of a share.
	 */
	final void checkAndShare(ShareBase plat) {
		if (plat == null) {
			showToast(getString(R.string.share_failed));
			return;
		}

		plat.share();
	}

	private void getADInfo() {

		String url;

		if (BloodApp.getInstance().isChinaUser())
			url = "http://www.healthapp.example/api/do_banner.php?type=xinliYiyu&Action="
					+ "getCheckAd_pro";
		else
			url = "http://www.healthapp.example/api/do_banner.php?type=xinliYiyu&Action="
					+ "getCheckAd_pro";

		// Sent asynchronously; BannerOperationCallback gets the reply together with this activity.
		HuodongRequest request = new HuodongRequest(url, new BannerOperationCallback(this));
		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendOperation(request);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so the spacer is recomputed after returning to the screen.
		resetLayout();

		getADInfo();

		// ValueAnimator needs API 11; on older devices the marker is never animated.
		if (Build.VERSION.SDK_INT >= 11) {
			// The start offset is margin10 less 18 px, clamped at 0.
			int start_margin = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
			if (start_margin<0 )
			{
				start_margin = 0;
			}
			int width_w = (getWindowManager().getDefaultDisplay().getWidth() - getResources()
					.getDimensionPixelSize(R.dimen.margin20));
			int width = 0;
			// Piecewise mapping of the score to a bar offset, with int arithmetic (multiply first,
			// then divide); e.g. width_w 1000 and score 14 gives 250 + 6000/48 = 250 + 125 = 375.
			if (result <= 8) {
				width = (int) (width_w * result / 32);
			} else if (result <= 20) {
				width = (int) (width_w / 4 + width_w * (result - 8) / 48);
			} else if (result <= 30) {
				width = (int) (width_w / 2 + width_w * (result - 20) / 48);
			} else {
				width = (int) (width_w * 3/4 + width_w * (result - 30) / 60);
			}
			// The end value is capped at margin10 + width_w, so scores far above 30 stop at the
			// end of the bar.
			ValueAnimator anim = ValueAnimator.ofInt(start_margin, width + start_margin >  getResources().getDimensionPixelSize(R.dimen.margin10)+width_w ? getResources().getDimensionPixelSize(R.dimen.margin10)+width_w:width + start_margin);
			anim.addUpdateListener(new HeartMarginListener(
					this));
			// HeartMarginListener receives each animated value over 1.5 s.
			anim.setDuration(1500);
			anim.start();

		}
	}

	final void resetLayout() {
		// Posts ResetLayoutRunnable 10 ms later on the calling thread's looper instead of running
		// it immediately.
		new Handler().postDelayed(new ResetLayoutRunnable(this), 10);
	}

	/**
	 * Gives the idle spacer the height left after the action bar, the visible frame's top offset
	 * and the result and share blocks; e.g. screen 1920 − bar 150 − top 60 − result 900 − share
	 * 400 = 410. With no space left it falls back to margin10.
	 */
	final void resetLayoutProc() {

		int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);

		// force get screen height
		final int index = getResources().getDimensionPixelSize(R.dimen.margin10);
		// A zero width means DeviceInfo has no cached resolution yet, so it is filled from the
		// display; if that throws, 0×0 is stored.
		if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
			try {
				final Display display = getWindowManager().getDefaultDisplay();
				int height = display.getHeight();
				int width = display.getWidth();

				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);

				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(height, width);
				DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
			} catch (Exception e) {
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}

		// get content_height
		Rect outRect = new Rect();
		// The top of the visible frame is the space above the window content, subtracted from the
		// usable height.
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
		int top = outRect.top;

		int screenHeight = DeviceInfo.getInstance(this).getScreenHeight()
				- actionBarHeight;
		if (screenHeight-top > mLyResult.getHeight()
				+ mLyShare.getHeight()) {
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = screenHeight-top - mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(params);
		} else {
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = index;
			mLyIdle.setLayoutParams(params);
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		setContentView(R.layout.activity_result_yiyuzheng);

		setTitle(getResources().getString(R.string.cc_measure_xinli_yiyu_result));
		// The action bar navigation button opens HistoryClickListener.
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history),
				new HistoryClickListener(this));

		result = getIntent().getIntExtra("value", 0);

		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) findViewById(R.id.bmp_info);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);

		mLyResult = findViewById(R.id.ly_result);
		mLyIdle = findViewById(R.id.ly_idle);
		mLyShare = findViewById(R.id.ly_share);
		mWebImage = (WebImageView) findViewById(R.id.image_ad);

		// The banner image starts hidden.
		mWebImage.setVisibility(View.GONE);

		mWeixinView = findViewById(R.id.dialog_dau_share_wx);
		mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
		mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
		mQZoneView = findViewById(R.id.dialog_dau_share_qq);
		
		mResultTxt = (TextView) findViewById(R.id.result_txt);
		
		mBpmText.setText("" + result);
		mResultTxt.setText(getResultTxt(result));

		final Typeface mFaceTypeface = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
		mBpmText.setTypeface(mFaceTypeface);

		mTakeBtn.setOnClickListener(new CoinClickListener(this));
		
		mWeixinView.setOnClickListener(new WeixinShareListener(this));
		mFriendView.setOnClickListener(new FriendsShareListener(this));
		mWeiboView.setOnClickListener(new WeiboShareListener(this));
		mQZoneView.setOnClickListener(new XinliYiyuzhengQZoneShareClickListener(this));

		String share_content = "我的抑郁测试得分为 " + result + "\n"
				+ getShortResultTxt(result) + "\n"
				+ "小伙伴们快点击下载测测吧~" + "\n #体检宝-用手机做体检#";
		String share_title = "手机可以测抑郁症了! " + getShortResultTxt(result);
		String share_png = getResources().getString(R.string.cc_share_default_image);
		String share_url = "http://www.healthapp.example/share.php?content="
				+ URLEncoder.encode(share_content);
		share_url += "&username=";
		// getCCUser must return an account here; its name, nickname and photo are URL-encoded into
		// the share link.
		AccountInfo accountInfo = BloodApp.getInstance().getCCUser();
		share_url += URLEncoder.encode(BBSTextUtils.getDisplayName(accountInfo.Username,
				accountInfo.Nickname));
		share_url += "&userphoto=";
		share_url += URLEncoder.encode(AccountInfo.getUsablePhoto(accountInfo.Photo));

		// The final argument, 0 here and 1 for mFriendsPlatform, is the only difference between
		// the two Weixin platforms.
		mWeixinPlatform = new WeixinSharePlatform(this, share_title, share_content, share_png,
				share_url, 0);
		mFriendsPlatform = new WeixinSharePlatform(this, share_title, share_content, share_png,
				share_url, 1);
		// QZone gets the default image and default URL resources, not the share_url built above.
		mQZonePlatform = new QZoneShare(this, share_title, share_content,
				getResources().getString(R.string.cc_share_default_image), getResources()
						.getString(R.string.cc_share_default_url), "");

		mWeiboPlatform = new SinaWeiboShare(this, share_content, "");
		mWeiboPlatform.setCallback(callback);

		// Outside China the choice buttons are hidden and tapping the title opens a single share
		// listener; any exception is swallowed so a layout without these views still loads.
		if (!BloodApp.getInstance().isChinaUser())
		{
			try {
				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
				findViewById(R.id.dialog_dau_title).setOnClickListener(new XinliYiyuzhengShareClickListener(this));
			} catch (Exception e) {
				
			}
		}
		
		// Must run after mTakeBtn and mCoinTxt are bound.
		updateCoinState();
	}

	private TextView mResultTxt;

	protected QZoneShare mQZonePlatform;

	private View mQZoneView;

	final void takeCoin() {
		// XinliYiyuzhengCoinTask handles the server reply.
		XinliYiyuzhengCoinTask callback = new XinliYiyuzhengCoinTask(this, this);
		AccountInfo account = BloodApp.getInstance().getCCUser();

		// Uses the same "xinliYiyuCoin" key that updateCoinState checks, together with the account
		// credentials and current coin count.
		AddCoinRequest request = new AddCoinRequest(account.Username, account.Password, "3",
				account.Coin, "xinliYiyuCoin", callback);

		RequestScheduler scheduler = new RequestScheduler(this);
		// Blocking request that shows the "taking coin" message while it runs.
		scheduler.sendBlockOperation(this, request,
				getString(R.string.stepcounter_taking_coin));

	}

	final void updateCoinState() {
		// Once the key is recorded today the button is hidden and the already-gained text shown.
		if (DataWriter.hasGainCoinToday(this, "xinliYiyuCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

}
