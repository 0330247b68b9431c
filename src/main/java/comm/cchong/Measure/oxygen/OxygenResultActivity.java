/*
 * Shows one oxygen reading passed in the "rate" extra. The number appears in a digital font, with
 * a text band from getResultTxt, and on each resume an animated marker grows wider with the
 * reading. The page also prepares four share platforms whose text is built from the reading and
 * the user name, offers a daily coin claim whose button state comes from updateCoinState, and
 * loads a banner through a request callback. Spacing is recomputed shortly after each resume so
 * the idle area fills the gap between the result and share sections.
 */
package comm.cchong.Measure.oxygen;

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
import java.text.SimpleDateFormat;
import java.util.Date;

public class OxygenResultActivity extends CCSupportNetworkActivity {
	/** 血氧 */
	int oxygen=94;
	private View mQZoneView;
	protected WeixinSharePlatform mWeixinPlatform;
	protected WeixinSharePlatform mFriendsPlatform;
	protected QZoneShare mQZonePlatform;
	protected SinaWeiboShare mWeiboPlatform;
	/** 微博 */
	private View mWeiboView;
	/** 微信朋友圈 */
	private View mFriendView;
	 /** 微信 */
	private View mWeixinView;
	private TextView mCoinTxt;
	View mHeartView;
	private TextView mBpmText;
	private View mCoinRect;
	private View mTakeBtn;
	WebImageView mWebImage;
	/**
	 * Set from the "showCoin" extra, which defaults to true, and used only to decide whether the
	 * coin area is visible.
	 */
	private boolean bShowCoinArea = true;
	

	@Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        
        setContentView(R.layout.activity_result_oxygen);

        this.setTitle(getResources().getString(R.string.cc_measure_oxygen_result));
        
        getCCSupportActionBar().setNaviBtn(this.getResources().getString(R.string.cc_bodywave_history), new OxygenHistoryClickListener(this));
        
        // 血氧
        oxygen = (int)getIntent().getIntExtra("rate", 0);
        bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
        
        mHeartView = findViewById(R.id.heart);
        mBpmText = (TextView)findViewById(R.id.bmp_info);
        
        mCoinRect = findViewById(R.id.coin_rect);
        mTakeBtn = findViewById(R.id.coin_gain);
        mCoinTxt = (TextView)findViewById(R.id.coin_info);

        if (bShowCoinArea) {
        	mCoinRect.setVisibility(View.VISIBLE);
        } else {
        	mCoinRect.setVisibility(View.GONE);
        }
        
        mLyResult = findViewById(R.id.ly_result);
        mLyIdle = findViewById(R.id.ly_idle);
        mLyShare = findViewById(R.id.ly_share);

        mWebImage = (WebImageView)findViewById(R.id.image_ad);
        mWebImage.setVisibility(View.GONE);
        mWeixinView=findViewById(R.id.dialog_dau_share_wx);
		mFriendView=findViewById(R.id.dialog_dau_share_wx_timeline);
		mWeiboView=findViewById(R.id.dialog_dau_share_weibo);
		mQZoneView=findViewById(R.id.dialog_dau_share_qq);
		
        mResultTxt=(TextView)findViewById(R.id.result_txt);
        
        mBpmText.setText(""+oxygen);
        mResultTxt.setText(getResultTxt(oxygen));
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/digital.ttf");
        mBpmText.setTypeface(tf);
        
        mTakeBtn.setOnClickListener(new TakeCoinClickListener(this));
        mWeixinView.setOnClickListener(new WeixinShareClickListener(this));
        mFriendView.setOnClickListener(new FriendsShareClickListener(this));
        mWeiboView.setOnClickListener(new WeiboShareClickListener(this));
        mQZoneView.setOnClickListener(new QZoneShareClickListener(this));

        // 分享内容
        String shareContent = "我的血氧是 " + oxygen + "," + getResultTxt(oxygen) + "\n小伙伴们快点击下载测测吧\n #体检宝-用手机做体检#";
        // Content and title both embed the raw reading. The link carries the URL-encoded content,
        // the current user's display name and the user's usable photo as query parameters.
        String shareTitle = "手机可以测血氧了！我的血氧是 " + oxygen;
        String shareUrl = "http://www.app-server.example/share.php?content=" + URLEncoder.encode(shareContent);
        shareUrl += "&username="; AccountInfo ccUser = BloodApp.getInstance().getCCUser();
        shareUrl += URLEncoder.encode(BBSTextUtils.getDisplayName(ccUser.Username, ccUser.Nickname));
        shareUrl += "&userphoto="; shareUrl += URLEncoder.encode(AccountInfo.getUsablePhoto(ccUser.Photo));
        
		// The only difference from the friends platform below is the final argument, 0 here and 1
		// there.
		this.mWeixinPlatform = new WeixinSharePlatform(OxygenResultActivity.this, 
				shareTitle,
				shareContent, 
				this.getResources().getString(R.string.cc_share_default_image),
				shareUrl, 
				0);
		
		this.mFriendsPlatform = new WeixinSharePlatform(OxygenResultActivity.this, 
				shareTitle,
				shareContent, 
				this.getResources().getString(R.string.cc_share_default_image),
				shareUrl, 
				1);
		
		// Unlike the two platforms above, this one uses the default share URL from resources
		// rather than the per-user link.
		this.mQZonePlatform = new QZoneShare(OxygenResultActivity.this, 
				shareTitle,
				shareContent, 
				this.getResources().getString(R.string.cc_share_default_image),
				this.getResources().getString(R.string.cc_share_default_url),
				"");
		// The callback field is initialised at declaration, so it is already set when it is passed
		// here.
		this.mWeiboPlatform = new SinaWeiboShare(this, shareContent, "");
		mWeiboPlatform.setCallback(callback);
    	
     // 国外用户
 		if (BloodApp.getInstance().isChinaUser()==false) {
 			try {				
 				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
 				findViewById(R.id.dialog_dau_title).setOnClickListener(new MaskClickListener(this));
 			} catch (Exception e) {
 				
 			}
 		}
        // Must run after mTakeBtn and mCoinTxt are bound above.
        updateCoinState();
	}
    
    /**
     * Maps a reading to one of three strings: below 94 gives the low text, 94 to 97 the normal
     * text, and above 97 the good text. For example, 95 is normal and 98 is good.
     */
    public String getResultTxt(int oxygen){
    	String ret="";    	
    	if(oxygen<90){
    		ret=getResources().getString(R.string.cc_measure_oxygen_result_low);
    	}else if(oxygen<94){
    		ret=getResources().getString(R.string.cc_measure_oxygen_result_low);
    	}else if(oxygen<=97){
    		ret=getResources().getString(R.string.cc_measure_oxygen_result_nomal);
    	}else{
    		ret=getResources().getString(R.string.cc_measure_oxygen_result_good);
    	}
    	return ret;
    }
    
    /**
     * A null platform produces only a share-failed toast.
     */
    final void checkAndShare(final ShareBase platform) {
		if (platform == null) {
			showToast(getString(R.string.share_failed));
		} else {
			platform.share();
		}
	}
    private WeiboShareCallback callback = new ShareResultListener(this);

	/** 界面布局 */
	private View mLyResult, mLyShare, mLyIdle;
	private TextView mResultTxt;

	@Override
	protected void onResume() {
		super.onResume();

		resetLayout();

		// banner广告
		getADInfo();

		// ValueAnimator needs API 11, so older devices skip the marker animation.
		if (Build.VERSION.SDK_INT >= 11) {
			// The start width is margin10 minus 18 pixels, clamped at 0.
			int bpmMinWidth = getResources().getDimensionPixelSize(R.dimen.margin10) - 18;
			if (bpmMinWidth < 0) {
				bpmMinWidth = 0;
			}
			// The usable width W is the display width minus margin20.
			int alltWidth = getWindowManager().getDefaultDisplay().getWidth() - getResources().getDimensionPixelSize(R.dimen.margin20);
			int targetWidth = 0;
			// Readings map piecewise onto W so each band fills a quarter: 80 to 90 covers 0 to
			// W/4, 90 to 94 covers W/4 to W/2, 94 to 97 covers W/2 to 3W/4, and 97 to 100 covers
			// 3W/4 to W. Below 80 gives 0 and above 100 gives W. With W at 1000 and a reading of
			// 95, the result is 500 + 1000/12 = 583.
			if (oxygen < 80) {
				targetWidth = 0;
			} else if (oxygen <= 90) {
				targetWidth = (oxygen - 80) * alltWidth / 40;
			} else if (oxygen <= 94) {
				targetWidth = alltWidth / 4 + (oxygen - 90) * alltWidth / 16;
			} else if (oxygen <= 97) {
				targetWidth = alltWidth / 2 + (oxygen - 94) * alltWidth / 12;
			} else if (oxygen <= 100) {
				targetWidth = alltWidth * 3 / 4 + (oxygen - 97) * alltWidth / 12;
			} else {
				targetWidth = alltWidth;
			}
			// The end value is the start plus the target, capped at margin10 plus W. Each animated
			// value goes to the heart listener over 1.5 seconds.
			ValueAnimator valueAnimator = ValueAnimator.ofInt(bpmMinWidth, targetWidth + bpmMinWidth > getResources().getDimensionPixelSize(R.dimen.margin10) + alltWidth ? getResources().getDimensionPixelSize(R.dimen.margin10) + alltWidth : targetWidth + bpmMinWidth);
			valueAnimator.addUpdateListener(new HeartAnimatorListener(this));
			valueAnimator.setDuration(1500);
			valueAnimator.start();
		}
	}

	/**
	 * The layout pass is posted with a short delay because it reads section heights, which stay 0
	 * until the views have been laid out.
	 */
	final void resetLayout() {
		new Handler().postDelayed(new ResetLayoutRunnable(this), 10);
	}
	
	final void resetLayoutProc() {
		int commHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		int commPadding = getResources().getDimensionPixelSize(R.dimen.margin10);

		// If the shared device info has no screen width yet, the display size (height first) and
		// density are recorded into it. A failure records 0 by 0.
		if(DeviceInfo.getInstance(this).getScreenWidth()==0){
			try {
				Display display = getWindowManager().getDefaultDisplay();
				
				int mReqHeight=display.getHeight();
				int mReqWidth =display.getWidth();
				DisplayMetrics mDisplayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
				
		        DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(mReqHeight, mReqWidth);
		        DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(mDisplayMetrics.density);
			} catch (Exception e) {
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}
		// The visible frame's top offset is subtracted along with the action bar height to get the
		// space below them.
		Rect rect = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		int top = rect.top;
		int appHeight = DeviceInfo.getInstance(this).getScreenHeight();

		// If the space left exceeds the result and share heights, the idle area takes the
		// difference; otherwise it shrinks to margin10. Example: screen 1920, action bar 144, top
		// 72 and sections of 900 and 400 give an idle height of 404.
		if ((appHeight - commHeight - top) > (mLyResult.getHeight() + mLyShare.getHeight())) { // 中间可以放些广告
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = (appHeight - commHeight - top) - mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(lp);
		} else {
			ViewGroup.LayoutParams lp = mLyIdle.getLayoutParams();
			lp.height = commPadding;
			mLyIdle.setLayoutParams(lp);
		}
	}

	final void takeCoin() {
		// Sends an add-coin request with the current user's name, password and coin count, the
		// literal "3" and the key "oxygenCoin". The blocking send shows the taking-coin message
		// while it runs, and the callback receives the outcome.
		AddCoinRequest request = new AddCoinRequest(BloodApp.getInstance().getCCUser().Username, BloodApp.getInstance().getCCUser().Password, "3", BloodApp.getInstance().getCCUser().Coin, "oxygenCoin", new CoinTaskCallback(this, this));
		new RequestScheduler(this).sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
	}

	final void updateCoinState() {
		// The same "oxygenCoin" key as the request decides whether today's coin is taken. If it
		// is, the button is hidden and the gained-today text is shown.
		if (DataWriter.hasGainCoinToday(this, "oxygenCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}
	
	// 广告
	
	private void getADInfo() {
		String urlCh = "http://www.app-server.example/api/do_banner.php?type=oxygen&Action=" + "getCheckAd_pro";
		String urlEn = "http://www.app-server.example/api/do_banner.php?type=oxygen&Action=" + "getCheckAd_pro";

		String url = BloodApp.getInstance().isChinaUser() ? urlCh : urlEn;
		// Sent without blocking; AdLoadCallback handles the banner reply.
		HuodongRequest req = new HuodongRequest(url, new AdLoadCallback(this));
		new RequestScheduler(this).sendOperation(req);
	}

	private String getCurrentDate() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}
}
