/*
 * Shows the result of a hearing-range test. It reads a start and an end value from the launching
 * intent, shows both, and picks a verdict text from the end value alone. It also builds four share
 * targets whose text embeds the range. A coin area lets the user claim a once-a-day reward through
 * a blocking request. Each resume schedules a pass that sizes a spacer view to fill the screen and
 * requests an ad banner. Methods that the same-package listener and task helpers may call are left
 * non-private.
 */
package comm.cchong.Measure.listening;

import android.graphics.Rect;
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

public class ListenMeasureResultActivity extends CCSupportNetworkActivity {

	private TextView mResultTxt;
	
	private TextView mCoinTxt;
	private TextView mBpmText;
	private TextView mBpmText2;
	private View mTakeBtn;
	
	private View mLyResult;
	private View mLyShare;
	private View mLyIdle;

	/**
	 * Lower and upper ends of the measured range, shown with an "Hz" suffix in the share text;
	 * both stay 0 when the intent lacks the extras.
	 */
	private int mValueStart = 0;
	int mValueEnd = 0;
	
	private View mCoinRect;
	
	/**
	 * Taken from the "showCoin" extra (default true); it only controls whether coin_rect is
	 * visible.
	 */
	private boolean bShowCoinArea = true;
	
	private View mWeixinView;

	private View mFriendView;

	private View mWeiboView;
	
	private View mQZoneView;
	
	protected WeixinSharePlatform mWeixinPlatform;

	protected SinaWeiboShare mWeiboPlatform;

	protected WeixinSharePlatform mFriendsPlatform;
	
	protected QZoneShare mQZonePlatform;
	
	/**
	 * Created with the activity and attached to the Weibo share target once that target is built
	 * in onContinueCreate.
	 */
	private WeiboShareCallback callback = new WeiboShareResultListener(this);

	WebImageView mWebImage;
	
	/**
	 * A null platform, for example one not yet built, gets a failure toast instead of a share
	 * call.
	 */
	final void checkAndShare(ShareBase plat) {
		if (plat != null) {
			plat.share();
		} else {
			showToast(getString(R.string.share_failed));
		}
	}
	
	private void getADInfo() {
		String type = "listen";
		String serverUrl;
		if (BloodApp.getInstance().isChinaUser()) {
			serverUrl = "http://www.healthcheck.example/api" + "/do_banner.php" + "?type=" + type + "&Action=" + "getCheckAd_pro";
		} else {
			serverUrl = "http://www.healthcheck.example/api" + "/do_banner.php" + "?type=" + type + "&Action=" + "getCheckAd_pro";
		}
		// The banner reply is handled by BannerOperationListener with this activity; the query
		// pins type=listen and Action=getCheckAd_pro.
		HuodongRequest req = new HuodongRequest(serverUrl, new BannerOperationListener(this));

		RequestScheduler rs = new RequestScheduler(this);
		rs.sendOperation(req);
	}
	
	/**
	 * The thresholds are tested from highest to lowest, so the first match wins. For example,
	 * 16500 fails the 19000 and 17000 tests and gets the 16000 text. Anything below 8000,
	 * including 0 from a missing extra, gets the 0000 text. This short form goes into the share
	 * text.
	 */
	final String getShortResultTxt(final int score) {
		String str = null; 
		if (score >= 19000) {
			str = getResources().getString(R.string.cc_measure_listen_result_19000_2);
		}else if(score >= 17000){
			str = getResources().getString(R.string.cc_measure_listen_result_17000_2);
		}else if(score >= 16000){
			str = getResources().getString(R.string.cc_measure_listen_result_16000_2);
		}else if(score >= 15000){
			str = getResources().getString(R.string.cc_measure_listen_result_15000_2);
		}else if(score >= 12000){
			str = getResources().getString(R.string.cc_measure_listen_result_12000_2);
		}else if(score >= 8000){
			str = getResources().getString(R.string.cc_measure_listen_result_8000_2);
		}else{
			str = getResources().getString(R.string.cc_measure_listen_result_0000_2);
		}
		return str;
	}
	
	/**
	 * Same bands as getShortResultTxt but picks the long strings; this is the verdict shown on
	 * screen.
	 */
	private String getStrByScore(final int score) {
		String str = null; 
		if (score >= 19000) {
			str = getResources().getString(R.string.cc_measure_listen_result_19000);
		}else if(score >= 17000){
			str = getResources().getString(R.string.cc_measure_listen_result_17000);
		}else if(score >= 16000){
			str = getResources().getString(R.string.cc_measure_listen_result_16000);
		}else if(score >= 15000){
			str = getResources().getString(R.string.cc_measure_listen_result_15000);
		}else if(score >= 12000){
			str = getResources().getString(R.string.cc_measure_listen_result_12000);
		}else if(score >= 8000){
			str = getResources().getString(R.string.cc_measure_listen_result_8000);
		}else{
			str = getResources().getString(R.string.cc_measure_listen_result_0000);
		}
		return str;
	}
	
	final void resetLayout() {
		// The delay is 100 / 10 = 10 ms. Posting defers the work past the current layout, because
		// getHeight returns 0 for views not yet laid out.
		new Handler().postDelayed(new ResetLayoutRunnable(this), 100 / 10);
	}
	
	/**
	 * Free height is the screen height minus the action bar minus the status bar. If that exceeds
	 * the result and share sections, the spacer takes the rest; otherwise the spacer shrinks to
	 * margin10.
	 */
	final void resetLayoutProc() {
		int rs_h = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		int rs_m = getResources().getDimensionPixelSize(R.dimen.margin10);
		
		// if not init, init.
		if (DeviceInfo.getInstance(ListenMeasureResultActivity.this).getScreenWidth() == 0) {
			try {
				Display display = getWindowManager().getDefaultDisplay();
				int h = display.getHeight();
				int w = display.getWidth();
				DisplayMetrics metrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metrics);
				
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(h, w);
				DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(metrics.density);
			} catch (Exception ex) {
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}
		
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		// The top of the visible display frame is the space taken by the status bar.
		int statusBarHeight = rect.top;
		int contentViewTop = DeviceInfo.getInstance(ListenMeasureResultActivity.this).getScreenHeight();
		
		// Example: 1920 - 144 - 72 = 1704 free; with a 900-pixel result and a 500-pixel share
		// section, 1704 > 1400, so the spacer gets 304. An exact match falls to the margin branch.
		int r_h = contentViewTop - rs_h - statusBarHeight;
		if (r_h > mLyResult.getHeight() + mLyShare.getHeight()) {
			// reset height.
			ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams)mLyIdle.getLayoutParams();
			lp.height = r_h - mLyResult.getHeight() - mLyShare.getHeight(); 
			mLyIdle.setLayoutParams(lp);
		} else {
			{
				ViewGroup.LayoutParams lp = (ViewGroup.LayoutParams)mLyIdle.getLayoutParams();
				lp.height = rs_m;
				mLyIdle.setLayoutParams(lp);
				return ;
			}
		}
	  }
	
	final void takeCoin() {
		// Receives the outcome of the coin request sent below.
		CoinOperationTask sft = new CoinOperationTask(this, this);
		
        // 用户操作
    	AccountInfo acc = BloodApp.getInstance().getCCUser();
        // The "listenCoin" tag is the same key updateCoinState passes to
        // DataWriter.hasGainCoinToday.
        AddCoinRequest ap = new AddCoinRequest(acc.Username, acc.Password, "3", acc.Coin, "listenCoin", sft);
        RequestScheduler rs = new RequestScheduler(this);
        // Sent as a blocking operation that shows the taking-coin message while it runs.
        rs.sendBlockOperation(this, ap, getString(R.string.stepcounter_taking_coin));
	}
	
	final void updateCoinState() {
		// Hides the claim button once today's reward under "listenCoin" is recorded; otherwise it
		// invites the user to claim.
		if ( DataWriter.hasGainCoinToday(this, "listenCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString( R.string.cc_measure_check_you_had_gained_today));
		}else{ 
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString( R.string.cc_measure_check_task_had_done));
		}
	}
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		
		setContentView(R.layout.activity_result_listen);

		setTitle(getResources().getString(R.string.cc_measure_listen_result_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryChartClickListener(this));
		
		// Read before any view is filled, since the texts, verdict and share strings all depend on
		// these values.
		mValueStart = getIntent().getIntExtra("valueStart", 0);
		mValueEnd = getIntent().getIntExtra("valueEnd", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
		
		mBpmText = (TextView)findViewById(R.id.bmp_info);
		mBpmText2 = (TextView)findViewById(R.id.bmp_info2);
		mResultTxt = (TextView)findViewById(R.id.result_txt);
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
		
		// Concatenating with "" turns each int into its decimal text.
		mBpmText.setText("" + mValueStart);
		mBpmText2.setText("" + mValueEnd);
		// The verdict depends only on the upper value.
		mResultTxt.setText(getStrByScore(mValueEnd));
		mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));
		mWeixinView.setOnClickListener(new WeixinShareClickListener(this));
		mFriendView.setOnClickListener(new FriendsShareClickListener(this));
		mWeiboView.setOnClickListener(new WeiboShareClickListener(this));
		mQZoneView.setOnClickListener(new QZoneShareClickListener(this));
		
		
		String shareText = "我的听力范围是 " + mValueStart + "~" + mValueEnd + "Hz,\n" + getShortResultTxt(mValueEnd) + ".\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
		String shareTitle = "手机可以检查听力了!我的听力范围是 " + mValueStart + "~" + mValueEnd + "Hz";
		// The content, display name and photo are each URL-encoded so spaces, ampersands and
		// non-ASCII text don't break the query. The single-argument encode uses the platform
		// default charset.
		String shareUrl = "http://www.healthcheck.example" + "/share.php?content=" + URLEncoder.encode(shareText);
		shareUrl += "&username=";
		AccountInfo user = BloodApp.getInstance().getCCUser();
		shareUrl += URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));

		shareUrl += "&userphoto=";
		shareUrl += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));
		// The two Weixin targets differ only in the final 0 or 1 and are paired with the wx and
		// wx_timeline views.
		mWeixinPlatform = new WeixinSharePlatform(ListenMeasureResultActivity.this,
				shareTitle, shareText, 
						getResources().getString(R.string.cc_share_default_image),shareUrl, 0);
		mFriendsPlatform = new WeixinSharePlatform(ListenMeasureResultActivity.this,
				shareTitle, shareText, 
				getResources().getString(R.string.cc_share_default_image), shareUrl, 1);
		// QZone links to the default share URL resource rather than the built shareUrl.
		mQZonePlatform = new QZoneShare(ListenMeasureResultActivity.this, 
				shareTitle, shareText,
				getResources().getString(R.string.cc_share_default_image),
				getResources().getString(R.string.cc_share_default_url), "");
		// Weibo gets only the share text, with no title or link.
		mWeiboPlatform = new SinaWeiboShare(this, shareText,"");
		mWeiboPlatform.setCallback(callback);
		
		// Users outside China lose the choice buttons and get a title click handler instead.
		// Exceptions are swallowed, so a missing view doesn't abort creation.
		if (!BloodApp.getInstance().isChinaUser()) {
			try {
				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
				findViewById(R.id.dialog_dau_title).setOnClickListener(new ShareTitleClickListener(this));
			} catch (Exception ex) {
			}
		}
		// Runs last, after mTakeBtn and mCoinTxt have been found.
		updateCoinState();
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		
		// Runs on every resume, so the spacer is resized and the banner re-requested each time the
		// user returns.
		resetLayout();
		
		getADInfo();
	}
}
