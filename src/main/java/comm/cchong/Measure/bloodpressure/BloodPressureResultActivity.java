/*
 * Shows one blood-pressure reading passed in through the launching intent's high and low extras,
 * with its level text, an animated arc, a coin reward area, an optional calibration note and
 * social share buttons. onContinueCreate reads the extras, binds views, attaches click listeners
 * from this package that call back into the activity, and builds the share platform objects.
 * onResume then fills in the reading text and arc, requests the banner, and schedules a layout
 * pass that sizes the idle area. Share listeners pass one of the protected platform fields to
 * checkAndShare, and takeCoin and updateCoinState handle the daily coin reward kept under the key
 * bloodPressureCoin.
 */
package comm.cchong.Measure.bloodpressure;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennonex.cardioface.camera.views.ArcViewNew;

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
import comm.cchong.G7Annotation.Utils.PreferenceUtils;
import comm.cchong.MainPage.HuodongRequest;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.net.URLEncoder;

public class BloodPressureResultActivity extends CCSupportNetworkActivity {
    protected SinaWeiboShare mWeiboPlatform;
    protected WeixinSharePlatform mFriendsPlatform;
	protected WeixinSharePlatform mWeixinPlatform;
	protected QZoneShare mQZonePlatform;

	private View mFriendView;
	private View mWeixinView;
	private View mWeiboView;
	private View mQZoneView;

	private ArcViewNew mResultArcView;
	private TextView mResultShort;
	private TextView mResultLong;
	private TextView mBmpTextPressureAll;
	private View mCoinRect;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private TextView mFixInfo;
	private View mLyResult, mLyIdle, mLyShare;

	WebImageView mWebImage;

	// Input value
	int nHighBloodPressure = 110;
	int nLowBloodPressure = 70;
	/**
	 * Comes from the showCoin extra, which defaults to true, and decides whether the coin
	 * rectangle is shown.
	 */
	private boolean bShowCoinArea = true;

    private View mFixBtn;
    /**
     * Comes from the showFix extra, which defaults to false; it controls the calibration note and
     * button.
     */
    private boolean bShowFix = false;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setContentView(R.layout.activity_result_blood_pressure);
		setTitle(getResources().getString(R.string.cc_measure_bloodpress_result));
		getCCSupportActionBar().setNaviBtn(getResources().getString(R.string.cc_bodywave_history), new HistoryChartClickListener(this));

		// Both extras default to 0, so these lines always replace the 110/70 field initial values,
		// and a missing extra gives a reading of 0.
		nHighBloodPressure = getIntent().getIntExtra("high", 0);
		nLowBloodPressure = getIntent().getIntExtra("low", 0);
		bShowCoinArea = getIntent().getBooleanExtra("showCoin", true);
        bShowFix = getIntent().getBooleanExtra("showFix", false);

		mResultShort = (TextView) findViewById(R.id.result_short_string);
		mResultLong = (TextView) findViewById(R.id.result_long_string);
		mBmpTextPressureAll = (TextView) findViewById(R.id.result_value);
		mResultArcView = (ArcViewNew) findViewById(R.id.arc_view_result);
		
		mCoinRect = findViewById(R.id.coin_rect);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView)findViewById(R.id.coin_info);
		mLyResult = findViewById(R.id.ly_result);
		mLyIdle = findViewById(R.id.ly_idle);
		mLyShare = findViewById(R.id.ly_share);
		mWebImage = (WebImageView) findViewById(R.id.image_ad);
		// The banner image starts hidden; getADInfo in onResume requests its data.
		mWebImage.setVisibility(View.GONE);

		if(bShowCoinArea) {
			mCoinRect.setVisibility(View.VISIBLE);
		} else {
			mCoinRect.setVisibility(View.GONE);
		}
        mFixBtn = findViewById(R.id.btn_fix);
        mFixInfo = (TextView)findViewById(R.id.fix_info);
        if(bShowFix) {

            // The calibration note is filled only when a value is stored under cc3.
            // BluetoothMeasureListener writes that key, and the time under cc4, after a
            // calibration reading.
            if(TextUtils.isEmpty(PreferenceUtils.get(this, "cc3", ""))) {
                mFixInfo.setVisibility(View.GONE);
            } else {
                AccountInfo account = BloodApp.getInstance().getCCUser();
                String user = BBSTextUtils.getDisplayName(account.Username, account.Nickname);
                String time = PreferenceUtils.get(this, "cc4", "");
                if(TextUtils.isEmpty(user)) {
                    // Fallback name used when the account gives no display name.
                    user = " 未登陆用户 ";
                }
                mFixInfo.setText("该测量结果基于" + user + "于" + time + "的校准数据 进行了优化，如果您不是" + user + ", 您可以为自己校准血压");
            }
            mFixBtn.setOnClickListener(new FixGuideClickListener(this));
        } else {
            mFixInfo.setVisibility(View.GONE);
            mFixBtn.setVisibility(View.GONE);
        }

        // 如果不是中文就隐藏校准按钮
        if(!BloodApp.getInstance().isChinaUser()) {
            mFixBtn.setVisibility(View.GONE);
        }

		mWeixinView = findViewById(R.id.dialog_dau_share_wx);
		mFriendView = findViewById(R.id.dialog_dau_share_wx_timeline);
		mWeiboView = findViewById(R.id.dialog_dau_share_weibo);
		mQZoneView = findViewById(R.id.dialog_dau_share_qq);
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/digital.ttf");
		mBmpTextPressureAll.setTypeface(type);
		mTakeBtn.setOnClickListener(new LoginOrCoinClickListener(this));
		mWeixinView.setOnClickListener(new WeixinShareClickListener(this));
		mFriendView.setOnClickListener(new WeixinTimelineShareListener(this));
		mWeiboView.setOnClickListener(new WeiboShareListener(this));
		mQZoneView.setOnClickListener(new QZoneShareListener(this));

		// The same level drives the short text in the share message, the system share listener and
		// the texts set in onResume.
		int nLevel = BloodPressureEvaluator.getBloodPressLevel(nHighBloodPressure, nLowBloodPressure);
        String szLomo = "我的血压 " + nHighBloodPressure + "/" + nLowBloodPressure + "\n" + getResources().getText(getShortResourceIDByLevel(nLevel)) + "\n小伙伴们快点击下载测测吧~\n #体检宝-用手机做体检#";
        String szTitle = "手机可以量血压了!我的血压是 " + nHighBloodPressure + "/" + nLowBloodPressure + "~";
        // The share text, display name and photo URL are each URL-encoded, so the newlines and '#'
        // in szLomo stay part of the query value and do not end the URL.
        String szLeftUrl = "http://www.measureapp.example/share.php?content=" + URLEncoder.encode(szLomo);
        szLeftUrl = szLeftUrl + "&username=";
        AccountInfo user = BloodApp.getInstance().getCCUser();
        szLeftUrl = szLeftUrl + URLEncoder.encode(BBSTextUtils.getDisplayName(user.Username, user.Nickname));
        szLeftUrl = szLeftUrl + "&userphoto=";
        szLeftUrl = szLeftUrl + URLEncoder.encode(AccountInfo.getUsablePhoto(user.Photo));
        
        // The two Weixin platforms get the same arguments except the final one, and the timeline
        // button uses mFriendsPlatform. QZone gets the default share URL instead of szLeftUrl.
        mWeixinPlatform = new WeixinSharePlatform(this, szTitle, szLomo, getResources().getString(R.string.cc_share_default_image), szLeftUrl, 0);
        mFriendsPlatform = new WeixinSharePlatform(this, szTitle, szLomo, getResources().getString(R.string.cc_share_default_image), szLeftUrl, 1);
        mQZonePlatform = new QZoneShare(this, szTitle, szLomo, getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url),"");
        mWeiboPlatform = new SinaWeiboShare(this, szLomo, "");
        // callback is not null here, because field initializers run when the activity is
        // constructed, before this method.
        mWeiboPlatform.setCallback(callback);
        
        // For users outside China the platform buttons are hidden, and a tap on the share title
        // opens the system chooser instead. Exceptions in this block are ignored, so the screen
        // still opens.
        if (!BloodApp.getInstance().isChinaUser()) {
            try {
                final View shareButtons = findViewById(R.id.dialog_dau_choice_buttons);
                shareButtons.setVisibility(View.GONE);
                final View shareText = this.findViewById(R.id.dialog_dau_title);
                shareText.setOnClickListener(new SystemShareListener(this, nLevel));
            } catch (Exception e) {
            }
        }
        
		
		boolean bGoDataList = getIntent().getBooleanExtra("goDataList", false);
		// Leave this screen shortly when the caller asked to go on to the data list
		Handler handler = new Handler(getMainLooper());
		handler.postDelayed(new FinishActivityRunnable(this, bGoDataList), 100);

		// Runs after mTakeBtn and mCoinTxt are bound, because it writes to both.
		updateCoinState();
	}

    /**
     * Package-visible so the share listeners can call it; a null platform gives a share_failed
     * toast instead of a share.
     */
    final void checkAndShare(ShareBase base) {
		if(base == null) {
			showToast(getString(R.string.share_failed));
		} else {
			base.share();
		}
	}	

    private WeiboShareCallback callback = new WeiboShareListener2(this);

	/**
	 * Maps levels 1 to 6 and 11 to short result strings; any other level returns -1.
	 * SystemShareListener also calls this method.
	 */
	final int getShortResourceIDByLevel(int nLevel) {
		int result = -1;
		switch (nLevel) {
		case 1:
			result = R.string.short_result_blood_one;
			break;
		case 2:
			result = R.string.short_result_blood_two;
			break;
		case 3:
			result = R.string.short_result_blood_three;
			break;
		case 4:
			result = R.string.short_result_blood_four;
			break;
		case 5:
			result = R.string.short_result_blood_five;
			break;
		case 6:
			result = R.string.short_result_blood_six;
			break;
		case 11:
			result = R.string.short_result_blood_seven;
		default:
			break;
		}
		return result;
	}

	/**
	 * Uses the same level-to-string mapping as getShortResourceIDByLevel but returns the long
	 * texts; the two mappings must stay in step.
	 */
	private int getLongResourceIDByLevel(int nLevel) {
		int result = -1;
		switch (nLevel) {
		case 1:
			result = R.string.long_result_blood_one;
			break;
		case 2:
			result = R.string.long_result_blood_two;
			break;
		case 3:
			result = R.string.long_result_blood_three;
			break;
		case 4:
			result = R.string.long_result_blood_four;
			break;
		case 5:
			result = R.string.long_result_blood_five;
			break;
		case 6:
			result = R.string.long_result_blood_six;
			break;
		case 11:
			result = R.string.long_result_blood_seven;
		default:
			break;
		}
		return result;
	}

	/**
	 * The 10 ms post lets the layout pass finish first. Before layout, getHeight() of mLyResult
	 * and mLyShare returns 0, and the idle height would then be computed from empty layouts.
	 */
	final void resetLayout() {
		Handler handler = new Handler();
		handler.postDelayed(new ResetLayoutRunnable(this),10 );
	}
	
	// Stretches the idle area so the share bar fills the rest of the screen
	final void resetLayoutProc() {
        int actionBarHeight = getResources().getDimensionPixelSize(R.dimen.actionbar_height);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin10);
        // The screen size is cached in DeviceInfo. While the cached width is 0, it is read from
        // the default display and stored; if that fails it is set to 0x0, the test below then
        // fails, and the idle area gets only the margin.
        if(DeviceInfo.getInstance(this).getScreenWidth() == 0) {
            try{
                Display localDisplay = getWindowManager().getDefaultDisplay();
                int height = localDisplay.getHeight();
                int width = localDisplay.getWidth();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(height, width);
                DeviceInfo.getInstance(getApplicationContext()).setScreenDensity(dm.density);
            } catch(Exception e) {
                DeviceInfo.getInstance(getApplicationContext()).setScreenResolution(0,0);
            }
        }

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible window frame gives the status bar height.
        int statusBarHeight = frame.top;

        int SystemBarHeight = DeviceInfo.getInstance(this).getScreenHeight();
        // Example: screen height 1920, action bar 144 and status bar 72 leave 1704; with a result
        // layout of 1000 and a share layout of 400, the idle area gets 304. If less space is left,
        // the idle area falls back to margin10.
        if((SystemBarHeight - actionBarHeight - statusBarHeight) > (mLyResult.getHeight() + mLyShare.getHeight())) {
            ViewGroup.LayoutParams param = mLyIdle.getLayoutParams();
            param.height = SystemBarHeight - actionBarHeight - statusBarHeight - mLyResult.getHeight() - mLyShare.getHeight();
            mLyIdle.setLayoutParams(param);
        }else {
            ViewGroup.LayoutParams param = mLyIdle.getLayoutParams();
            param.height = margin;
            mLyIdle.setLayoutParams(param);
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the idle area is sized again after returning to this screen.
		resetLayout();
		getADInfo();

		int nLevel = BloodPressureEvaluator.getBloodPressLevel(nHighBloodPressure, nLowBloodPressure);
		
		mBmpTextPressureAll.setText(nHighBloodPressure+"/"+nLowBloodPressure);
		
		// The arc starts at 135 degrees. Example: a high value of 120 gives 120*270/200 = 162 in
		// integer division, plus 135, which is 297. Readings above 200 use 270.
		int nDegreeTo = nHighBloodPressure > 200? 270: (nHighBloodPressure*270/200 + 135);
		mResultArcView.setDegreeFrom(135);
		mResultArcView.setDegreeTo(nDegreeTo);
		mResultArcView.startAnim();
		mResultShort.setText(getResources().getText(getShortResourceIDByLevel(nLevel)));
		mResultLong.setText(getResources().getText(getLongResourceIDByLevel(nLevel)));
	}

    /**
     * Requests banner data for the blood-pressure screen; BannerLoadListener receives the reply.
     */
    private void getADInfo() {
        String url = "";
        
        if  (BloodApp.getInstance().isChinaUser()) {
            url =  "http://www.measureapp.example/api/do_banner.php?type=bloodpress&Action=" + "getCheckAd_pro";
        } else {
            url =  "http://www.measureapp.example/api/do_banner.php?type=bloodpress&Action=" + "getCheckAd_pro";
        }
        HuodongRequest request = new HuodongRequest(url, new BannerLoadListener(this));
        RequestScheduler scheduler = new RequestScheduler(this);
        scheduler.sendOperation(request);
    }

	/**
	 * Sends the coin request with the stored account credentials under the key bloodPressureCoin,
	 * the same key updateCoinState checks. sendBlockOperation shows the taking-coin message while
	 * it runs, and CoinTakeTask handles the result.
	 */
	final void takeCoin() {
		CoinTakeTask task = new CoinTakeTask(this, this);
		AccountInfo user = BloodApp.getInstance().getCCUser();
		AddCoinRequest request = new AddCoinRequest(user.Username, user.Password, "5", user.Coin, "bloodPressureCoin", task);

		RequestScheduler scheduler = new RequestScheduler(this);
		scheduler.sendBlockOperation(this, request, getString(R.string.stepcounter_taking_coin));
	}
	
	/**
	 * Once today's coin for bloodPressureCoin has been taken, the take button is hidden and the
	 * already-gained text is shown; otherwise the button is shown again.
	 */
	final void updateCoinState() {
		if (DataWriter.hasGainCoinToday(this, "bloodPressureCoin")) {
			mTakeBtn.setVisibility(View.GONE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
		} else {
			mTakeBtn.setVisibility(View.VISIBLE);
			mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
		}
	}
}
