/*
 * Shows a measured breath rate passed in the "rate" extra. On resume it animates a marker along a
 * scale to a position derived from that rate and sizes a spacer to fill the screen. It also builds
 * four share targets from one text and URL, loads a banner, and offers a once-a-day coin reward.
 * updateCoinState and takeCoin use the same "heartRateCoin" key, so after a successful take the
 * button is hidden.
 */
package comm.cchong.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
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

public class BreathRateResultActivity extends CCSupportNetworkActivity {

	View mHeartView;
	private View mFriendView;
	private View mQZoneView;
	private View mWeixinView;
	private View mLyResult;
	private View mLyIdle;
	private View mLyShare;

	ViewGroup mSportLayout;

	WebImageView mWebImage;
	private TextView mCoinTxt;

	private View mCoinRect;
	private View mWeiboView;
	private View mTakeBtn;
	private boolean bShowCoinArea = true;

	protected WeixinSharePlatform mWeixinPlatform;
	protected WeixinSharePlatform mFriendsPlatform;
	protected SinaWeiboShare mWeiboPlatform;
	protected QZoneShare mQZonePlatform;

	private TextView mBpmText;
	/**
	 * Replaced in onContinueCreate by the "rate" extra, which is 0 when the extra is missing.
	 */
	int heartRate = 110;// 计算分析后得到的值

	private View.OnClickListener mSportOnClickListener = new SportSelectListener(this);

	private WeiboShareCallback callback = new ShareCallback(this);

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		this.setContentView(R.layout.activity_result_breath_rate);
		this.setTitle(getResources().getString(R.string.cc_measure_breathrate_result));

		this.getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryClickListener(this));

		Intent intent = getIntent();
		heartRate = intent.getIntExtra("rate", 0);

		// Callers can pass false to hide the coin area; without the extra it shows.
		bShowCoinArea = intent.getBooleanExtra("showCoin", true);

		mHeartView = findViewById(R.id.heart);
		mBpmText = (TextView) findViewById(R.id.bmp_info);

		mSportLayout = (ViewGroup) findViewById(R.id.heart_rate_sport_list);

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

		mBpmText.setText("" + heartRate);

		// Every child of the sport list shares one listener.
		for (int i = 0; i < mSportLayout.getChildCount(); i++) {
			mSportLayout.getChildAt(i).setOnClickListener(mSportOnClickListener);
		}

		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));

		mWeixinView.setOnClickListener(new WeixinShareClickListener(this));
		mFriendView.setOnClickListener(new FriendsShareClickListener(this));
		mWeiboView.setOnClickListener(new WeiboShareClickListener(this));
		mQZoneView.setOnClickListener(new QZoneShareClickListener(this));

		// The rate is built into both the share text and the title.
		String sShareContent = "我现在的呼吸频率为 " + heartRate + ".\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
		String sShareTitle = "手机可以测呼吸频率了!我现在的心率为 " + heartRate + "~";

		// Each query value is URL-encoded on its own: the share text, the user's display name and
		// the usable photo.
		String sImageShareUrl = "http://www.app-server.example/share.php?content=" + URLEncoder.encode(sShareContent);
		sImageShareUrl += "&username=";
		AccountInfo userInfo = BloodApp.getInstance().getCCUser();
		sImageShareUrl += URLEncoder.encode(BBSTextUtils.getDisplayName(userInfo.Username, userInfo.Nickname));
		sImageShareUrl += "&userphoto=";
		sImageShareUrl += URLEncoder.encode(AccountInfo.getUsablePhoto(userInfo.Photo));

		// Both Weixin platforms get the same content and differ only in the last argument, 0 or 1.
		mWeixinPlatform = new WeixinSharePlatform(this, sShareTitle, sShareContent, getResources().getString(R.string.cc_share_default_image), sImageShareUrl,
				0);
		mFriendsPlatform = new WeixinSharePlatform(this, sShareTitle, sShareContent, getResources().getString(R.string.cc_share_default_image),
				sImageShareUrl, 1);
		mQZonePlatform = new QZoneShare(this, sShareTitle, sShareContent, getResources().getString(R.string.cc_share_default_image), getResources()
				.getString(R.string.cc_share_default_url), "");
		mWeiboPlatform = new SinaWeiboShare(this, sShareContent, "");
		mWeiboPlatform.setCallback(callback);

		// Outside China the share-choice buttons are hidden, and the title gets its own click
		// handler.
		if (!BloodApp.getInstance().isChinaUser()) {
			try {
				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
				findViewById(R.id.dialog_dau_title).setOnClickListener(new TitleClickListener(this));
			} catch (Exception e) {

			}
		}

		updateCoinState();
	}

	/**
	 * A null platform gets a failure toast instead of a share.
	 */
	final void checkAndShare(final ShareBase sp) {
		if (sp == null) {

			this.showToast(getString(R.string.share_failed));

		} else {

			sp.share();

		}
	}

	private void getADInfo() {
		String sUrl = BloodApp.getInstance().isChinaUser() ? "http://www.app-server.example/api/do_banner.php?type=breathRate&Action="
				+ "getCheckAd_pro" : "http://www.app-server.example/api/do_banner.php?type=breathRate&Action="
				+ "getCheckAd_pro";
		// The banner request is sent asynchronously; BannerLoadCallback handles the reply.
		HuodongRequest request = new HuodongRequest(sUrl, new BannerLoadCallback(this));

		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendOperation(request);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both the spacer resize and the banner load run on every resume, not just the first.
		resetLayout();

		getADInfo();

		// ValueAnimator needs API 11, so older devices skip the marker animation.
		if (Build.VERSION.SDK_INT < 11)
			return;

		// The start offset is margin10 less 18 pixels, clamped so it never goes negative.
		int basePos = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
		if (basePos < 0) {
			basePos = 0;
		}

		int range = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);

		int heartRatePos;
		int diff;
		int otherRange;

		// The scale is split into thirds. Rates 0–12 fill the first third (12*range/36 = range/3),
		// and rates 12–20 fill the second (8*range/24 = range/3). Above 20, each breath adds
		// range/100. For example, with range 900 a rate of 16 gives 300 + 4*900/24 = 450.
		otherRange = range / 3;
		if (heartRate < 12) {
			diff = heartRate * range / 36;
		} else if (heartRate >= 12 && heartRate <= 20) {
			diff = otherRange + (heartRate - 12) * range / 24;
		} else {
			diff = range * 2 / 3 + (heartRate - 20) * range / 100;
		}

		heartRatePos = basePos + diff;

		// Very high rates are clamped so the marker stays within range plus one margin.
		if (heartRatePos > range + getResources().getDimensionPixelSize(R.dimen.margin10)) {
			heartRatePos = range + getResources().getDimensionPixelSize(R.dimen.margin10);
		}

		// Animates from the start offset to the computed position over 1.5 seconds, passing each
		// value to HeartAnimationUpdateListener.
		ValueAnimator va = ValueAnimator.ofInt(basePos, heartRatePos);

		va.addUpdateListener(new HeartAnimationUpdateListener(this));

		va.setDuration(1500);

		va.start();

	}

	final void resetLayout() {
		// The resize is posted with a short delay instead of run inline, so the result and share
		// views can be laid out and report their heights.
		Handler h = new Handler();
		h.postDelayed(new ResetLayoutRunnable(this), 10);
	}

	final void resetLayoutProc() {
		// Despite its name, this holds the action bar height dimension.
		int statusBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		int padding = getResources().getDimensionPixelSize(R.dimen.margin10);

		// If DeviceInfo has no screen size yet, it is filled from the display here. When that
		// fails, a 0x0 resolution is stored.
		if (DeviceInfo.getInstance(this).getScreenWidth() == 0) {
			try {
				Display display = getWindowManager().getDefaultDisplay();

				int sScreenHeight = display.getHeight();
				int sScreenWidth = display.getWidth();

				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);

				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(sScreenHeight, sScreenWidth);
				DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
			} catch (Exception e) {
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}

		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The top of the visible frame is used as the status bar height.
		int statusBarHeight2 = frame.top;
		int fullHeight = DeviceInfo.getInstance(this).getScreenHeight();
		int actionBarHeight = statusBarHeight;
		// The idle spacer takes whatever height the result and share blocks leave. For example,
		// 1920 - 144 - 72 - 1000 - 300 = 404. When nothing is left over, it gets a single margin
		// instead.
		if (fullHeight - actionBarHeight - statusBarHeight2 > mLyResult.getHeight() + mLyShare.getHeight()) {
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = fullHeight - actionBarHeight - statusBarHeight2 - mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(lp);
		} else {
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = padding;
			mLyIdle.setLayoutParams(lp);
		}
	}

	final void takeCoin() {
		// Sends the coin request as a blocking operation with a progress message.
		// CoinRequestCallback gets the outcome.
		CoinRequestCallback callback = new CoinRequestCallback(this, this);
		AccountInfo userInfo = BloodApp.getInstance().getCCUser();
		AddCoinRequest request = new AddCoinRequest(userInfo.Username, userInfo.Password, "3", userInfo.Coin,
				"heartRateCoin", callback);
		RequestScheduler scheduler = new RequestScheduler(this);

		scheduler.sendBlockOperation(this, request, this.getString(R.string.stepcounter_taking_coin));
	}

	final void updateCoinState() {

		if (DataWriter.hasGainCoinToday(this, "heartRateCoin")) {
			mTakeBtn.setVisibility(View.GONE);// 隐藏领取按钮
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);// 显示领取按钮
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

}
