/*
 * Shows the result of a vision test whose score arrives in the "value" intent extra. It turns the
 * score into a label, glasses-degree text and advice, builds four share platforms, offers a
 * once-a-day coin reward and loads a banner. onContinueCreate must run first: it finds the views
 * and builds the platforms that the click handlers and checkAndShare use later. Each onResume
 * posts a delayed layout pass, which sizes a spacer view to fill the screen, and sends a new
 * banner request.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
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
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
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

public class VisionValueResultActivity extends CCSupportNetworkActivity
{
	/**
	 * Stays 0 when the extra is missing, which falls in the lowest bucket of every score ladder
	 * below.
	 */
	float mScore = 0.0f;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private View mCoinRect;
	/**
	 * Read from the "showCoin" extra, defaulting to true; it only decides whether the coin area is
	 * shown.
	 */
	private boolean bShowCoinArea = true;

	private View mLyResult;
	private View mLyIdle;
	private View mLyShare;
	
	/**
	 * Package-private, unlike the other views; onContinueCreate hides it at start.
	 */
	WebImageView mWebImage;
	private TextView mBpmText;
	private TextView mBpmText2;
	private TextView mResultTxt;

	private View mWeixinView;
	private View mFriendView;
	private View mQZoneView;
	private View mWeiboView;
	
	/**
	 * Built by the field initializer before onContinueCreate runs, and attached only to the Weibo
	 * platform.
	 */
	private WeiboShareCallback callback = new ValueWeiboShareCallback(this);
	
	/**
	 * The four platforms stay null until onContinueCreate builds them.
	 */
	protected WeixinSharePlatform mWeixinPlatform;
	protected WeixinSharePlatform mFriendsPlatform;
	protected QZoneShare mQZonePlatform;
	protected SinaWeiboShare mWeiboPlatform;

	/**
	 * A null platform toasts share_failed instead of sharing; a non-null one shares the texts it
	 * was built with.
	 */
	final void checkAndShare(ShareBase sharebase)
	{
		if (sharebase == null)
		{
			showToast(getString(R.string.share_failed));
			return;
		}

		sharebase.share();
	}
	
	private void getADInfo()
	{
		String api = BloodApp.getInstance().isChinaUser() ? "http://www.app.example/api/do_banner.php?type=visionValue&Action=" : "http://www.app.example/api/do_banner.php?type=visionValue&Action=";
		// The base ends with the Action query parameter, so appending "getCheckAd_pro" sets its
		// value.
		String api2 = api + "getCheckAd_pro";
		// ValueBannerLoadCallback receives the reply asynchronously; nothing here waits, and each
		// call sends a fresh request.
		HuodongRequest manager = new HuodongRequest(api2, new ValueBannerLoadCallback(VisionValueResultActivity.this));
		new RequestScheduler(this).sendOperation(manager);
	}
	
	/**
	 * Formats the current moment as four-digit year, month and day joined by hyphens, in the
	 * default time zone and locale.
	 */
	private String getCurrentDate()
	{
		Date date_now = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

		String str = format.format(date_now);
		return str;
	}
	
    /**
     * Walks the thresholds from high to low and takes the first one the score reaches. For
     * example, 0.55 fails 1, 0.8 and 0.6 and stops at 0.5, giving cc_measure_vision_result_200.
     * Anything under 0.1, including 0, negatives and NaN, gets cc_measure_vision_result_1000.
     */
    private String getGlassesDegree(float score)
    {
        StringBuilder builder = new StringBuilder();
        if (score >= 1)
            builder.append("");
        else if (score >= 0.8f)
            builder.append(getString(R.string.cc_measure_vision_result_100));
        else if (score >= 0.6f)
            builder.append(getString(R.string.cc_measure_vision_result_150));
        else if (score >= 0.5f)
            builder.append(getString(R.string.cc_measure_vision_result_200));
        else if (score >= 0.4f)
            builder.append(getString(R.string.cc_measure_vision_result_250));
        else if (score >= 0.3f)
            builder.append(getString(R.string.cc_measure_vision_result_350));
        else if (score >= 0.25f)
            builder.append(getString(R.string.cc_measure_vision_result_400));
        else if (score >= 0.2f)
            builder.append(getString(R.string.cc_measure_vision_result_450));
        else if (score >= 0.15f)
            builder.append(getString(R.string.cc_measure_vision_result_500));
        else if (score >= 0.12f)
            builder.append(getString(R.string.cc_measure_vision_result_600));
        else if (score >= 0.1f)
            builder.append(getString(R.string.cc_measure_vision_result_650));
        else
            builder.append(getString(R.string.cc_measure_vision_result_1000));

        return builder.toString();
    }
    
    /**
     * For a score below 1, joins the degree_is text, a space and the degree; 0.9 gives degree_is
     * plus cc_measure_vision_result_100.
     */
    final String getShortResultTxt(float vision)
    {
        StringBuilder builder = new StringBuilder();
        if (vision >= 1)
            builder.append(getString(R.string.cc_measure_vision_result_need_no_ware));
        else
            builder.append(getString(R.string.cc_measure_vision_result_degree_is) + " " + getGlassesDegree(vision));

        return builder.toString();
    }
	
	/**
	 * Builds two lines: first the score with its short result, then advice picked by bucket (1.0
	 * and up, 0.6 up to 1.0, 0.2 up to 0.6, and below 0.2). For example, 0.4 gets
	 * cc_measure_vision_value_result_2.
	 */
	private String getStrByScore(float score) 
	{
		StringBuilder builder = new StringBuilder();
		// The short text comes from mScore rather than the parameter; the only caller passes
		// mScore, so both agree.
		builder.append(getString(R.string.cc_measure_vision_result_your_vision) + " "+score+"，"+getShortResultTxt(mScore) + "\n");
		if (score >= 1.0f)
		{
			builder.append(getResources().getString(R.string.cc_measure_vision_value_result_10));
		}
		else if (score >= 0.6f)
		{
			builder.append(getResources().getString(R.string.cc_measure_vision_value_result_6));
		}
		else if (score >= 0.2f)
		{
			builder.append(getResources().getString(R.string.cc_measure_vision_value_result_2));
		}
		else 
		{
			builder.append(getResources().getString(R.string.cc_measure_vision_value_result_0));
		}
		return builder.toString();
	}
	
	/**
	 * Posts resetLayoutProc with a 10 ms delay through a new Handler, which needs a Looper on the
	 * calling thread. The delay lets pending layout finish, so the heights read are measured ones.
	 */
	final void resetLayout()
	{
		Handler handler = new Handler();
		handler.postDelayed(new ValueResetLayoutRunnable(this), 10);
	}
	
	/**
	 * Gives mLyIdle whatever height is left below the status bar and action bar after mLyResult
	 * and mLyShare. If nothing is left, it shrinks mLyIdle to margin10.
	 */
	final void resetLayoutProc()
	{
		int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
		int margin10dp = getResources().getDimensionPixelSize(R.dimen.margin10);

		// When DeviceInfo reports a zero width, this fills in the display size and density; if
		// that throws, it stores a 0 by 0 resolution.
		if (DeviceInfo.getInstance(this).getScreenWidth() == 0)
		{
			try
			{
				Display display = this.getWindowManager().getDefaultDisplay();
				int height = display.getHeight();
				int width = display.getWidth();
				DisplayMetrics dm = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay().getMetrics(dm);

				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(height, width);
				DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
			} catch (Exception e)
			{
				DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0, 0);
			}
		}

		Rect rect = new Rect();
		View view = this.getWindow().getDecorView();
		view.getWindowVisibleDisplayFrame(rect);
		// The top of the visible display frame is taken as the status bar height.
		int statusBarHeight = rect.top;
		// Example: screen 1920, action bar 144 and status bar 72 leave 1704. Result 900 plus share
		// 400 is 1300, so the spacer gets 404. Result 1400 plus share 400 is 1800, which exceeds
		// 1704, so the spacer falls back to margin10.
		int hiddenHeight = DeviceInfo.getInstance(this).getScreenHeight() - actionBarHeight - statusBarHeight;

		if (hiddenHeight > mLyResult.getHeight() + mLyShare.getHeight())
		{
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = DeviceInfo.getInstance(this).getScreenHeight() - actionBarHeight - statusBarHeight
					- mLyResult.getHeight() - mLyShare.getHeight();
			mLyIdle.setLayoutParams(params);
		} else
		{
			ViewGroup.LayoutParams params = mLyIdle.getLayoutParams();
			params.height = margin10dp;

			mLyIdle.setLayoutParams(params);
		}
	}
	/**
	 * Builds the add-coin request from the stored username, password and current Coin, the literal
	 * "3" and the "visionValueCoin" key. It sends the request as a block operation with the
	 * taking_coin text.
	 */
	final void takeCoin()
	{
		ToastOperationCallback callback = new VisionValueCoinCallback(VisionValueResultActivity.this,this);
        AccountInfo cong = BloodApp.getInstance().getCCUser();
        AddCoinRequest loginReq = new AddCoinRequest(
        		cong.Username,
        		cong.Password,
                "3",
                cong.Coin,
                "visionValueCoin",
                callback);
        
        RequestScheduler taskMgr = new RequestScheduler(this);
        taskMgr.sendBlockOperation(this, loginReq, getString(R.string.stepcounter_taking_coin));
	}
	
	/**
	 * Reads the per-day flag under "visionValueCoin". If it is set, the take button is hidden and
	 * the already-gained text shows; otherwise the button is visible with the task-done text.
	 */
	final void updateCoinState()
	{
		if (DataWriter.hasGainCoinToday(VisionValueResultActivity.this, "visionValueCoin"))
		{
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		}
		else
		{
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}

	/**
	 * setContentView must come before the findViewById calls. Then the result texts are filled,
	 * the handlers wired and the share platforms built.
	 */
	@Override
	protected void onContinueCreate(Bundle savedInstanceState)
	{
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_vision_value);
		setTitle(getResources().getString(R.string.cc_measure_vision_value_result_title));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryChartClickListener(this));
		
		Intent intent = getIntent();
		// Missing extras give a score of 0 and a visible coin area.
		mScore = intent.getFloatExtra("value", 0);
		bShowCoinArea = intent.getBooleanExtra("showCoin", true);
		
		mBpmText = (TextView)findViewById(R.id.bmp_info);
		mBpmText2 = (TextView)findViewById(R.id.bmp_info2);
		mResultTxt = (TextView)findViewById(R.id.result_txt);
		
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		mCoinRect = findViewById(R.id.coin_rect);	
		
		if(bShowCoinArea){
			mCoinRect.setVisibility(View.VISIBLE);
		}else{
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
    	
		mBpmText.setText(""+mScore);
		
		// 0.8 and up shows the normal label; for example, 0.6 shows the myopia label.
		if(mScore >= 0.8f){
			mBpmText2.setText(getResources().getString(R.string.cc_data_normal));
		}else{
			mBpmText2.setText(getResources().getString(R.string.cc_measure_vision_value_myopia));
		}
		
		mResultTxt.setText(getStrByScore(mScore));
		
		mTakeBtn.setOnClickListener(new ValueCoinLoginClickListener(this));
		mWeixinView.setOnClickListener(new ValueWeixinShareClickListener(this));
		mFriendView.setOnClickListener(new ValueFriendsShareClickListener(this));
		mWeiboView.setOnClickListener(new ValueWeiboShareClickListener(this));
		mQZoneView.setOnClickListener(new ValueQZoneShareClickListener(this));

		// The score and short result are combined with fixed trailing text; the share link below
		// URL-encodes this.
		String shareText = "我的视力是 " + mScore + "\n"+getShortResultTxt(mScore) + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";

		String weixinText = "手机可以查视力了!我的视力是 " + mScore;

		// The link carries the encoded share text, display name and usable photo as query values.
		// The one-argument URLEncoder.encode uses the platform default charset.
		String link = "http://www.app.example/share.php?content=" + URLEncoder.encode(shareText);

		link += "&username=";
		AccountInfo user = BloodApp.getInstance().getCCUser();
		link += URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
		link += "&userphoto=";
		link += URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));
		
		// The two Weixin platforms get the same texts, image and link and differ only in the last
		// argument: 0 here and 1 for mFriendsPlatform.
		mWeixinPlatform = new WeixinSharePlatform(
				this,
				weixinText,
				shareText,
				getResources().getString(R.string.cc_share_default_image),
				link,
				0);

		mFriendsPlatform = new WeixinSharePlatform(
				this,
				weixinText,
				shareText,
				getResources().getString(R.string.cc_share_default_image),
				link,
				1);
		// QZone gets the cc_share_default_url resource rather than the link built above.
		mQZonePlatform = new QZoneShare(
				this,
				weixinText,
				shareText,
				getResources().getString(R.string.cc_share_default_image),
				getResources().getString(R.string.cc_share_default_url),
				"");

		// Weibo gets only the share text and an empty string, and reports its outcome through the
		// callback field.
		mWeiboPlatform = new SinaWeiboShare(
				this,
				shareText,
				"");
		mWeiboPlatform.setCallback(callback);
		
		//如果去健身点击
		findViewById(R.id.goto_doex).setOnClickListener(new VisionValueTrainClickListener(this));
		
		// Non-China users get the choice buttons hidden and a TitleClickListener on the title. Any
		// exception, such as from a missing view, is swallowed so creation continues.
		if (!BloodApp.getInstance().isChinaUser())
		{
			// 隐藏微信和微博标志
			try
			{
				findViewById(R.id.dialog_dau_choice_buttons).setVisibility(View.GONE);
				findViewById(R.id.dialog_dau_title).setOnClickListener(new TitleClickListener(this));
			} 
			catch (Exception e)
			{
			}
		}
		
		// Runs last because it needs mTakeBtn and mCoinTxt found above.
		updateCoinState();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Every resume queues another layout pass and sends a new banner request, so returning to
		// this screen repeats both.
		resetLayout();
		
		getADInfo();
	}
}
