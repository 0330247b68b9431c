/*
 * Shows an emotion result passed in through intent extras: a story, an icon description and
 * detail, the emotion text and an icon URL. It also manages a daily coin reward under the key
 * "emoCoin". onContinueCreate fills the views and sets the coin button from whether the coin was
 * already gained today. Then, 1.5 seconds later, it sends the coin request on the main thread. The
 * share button leads to gotoShareApp, which builds the share text and lists the apps that accept
 * plain-text shares.
 */
package comm.cchong.Measure.emoface;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialogEn;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.PersonCenter.api.AddCoinRequest;
import comm.cchong.account.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class EmokitResultActivity extends CCSupportNetworkActivity {
	private TextView mViewEmoStory;
	private TextView mViewEmoIconDesc;
	private TextView mViewEmoIconDetail;
	private TextView mViewEmoContent;
	private WebImageView mImageViewIcon;
	private String mStrEmoStory;
	private String mStrEmoIconDesc;
	private String mStrEmoIconDetail;
	private String mStrEmoContent;
	private String mStrEmoIcon;
	
	private View mCoinRect;
	private View mTakeBtn;
	private TextView mCoinTxt;
	private boolean bShowCoinArea = true;
	private String getCurrentDate() {
		// 当前日期字符串
		Date d = new Date();

		// Formats the date in the default time zone as zero-padded year-month-day; hasCheckToday
		// uses it as the day key for DataWriter.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return sDateFormat.format(d);
	}
	private boolean hasCheckToday(String dataKey) {
		// Returns true only when DataWriter holds a non-empty value under dataKey for today's
		// date; a null or empty value counts as not checked.
		return !TextUtils.isEmpty(DataWriter.getInstance(this)
				.getTijianItemByDay(this.getCurrentDate(), dataKey).getValue());
	}
	final void takeCoin(){
		TakeCoinCallback cb = new TakeCoinCallback(this, this);
		AccountInfo user = BloodApp.getInstance().getCCUser();
		// Sends the stored username, password and current coin count together with the fixed
		// arguments "3" and "emoCoin"; TakeCoinCallback receives the reply.
		AddCoinRequest r = new AddCoinRequest(user.Username, user.Password,
				"3",
				user.Coin, "emoCoin", cb);

		RequestScheduler runner = new RequestScheduler(this);
		runner.sendBlockOperation(this, r,
				getString(R.string.stepcounter_taking_coin));
	}
	
	final void updateCoinState(){
		boolean hasCheckedToday = DataWriter.hasGainCoinToday(this, "emoCoin");
		// If the coin was already gained today, the take button is hidden and the text says so;
		// otherwise the button is shown with the task-done text.
		if(hasCheckedToday)
			{
				mTakeBtn.setVisibility(View.GONE);
				mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_you_had_gained_today));
			}else
			{
				mTakeBtn.setVisibility(View.VISIBLE);
				mCoinTxt.setText(getResources().getString(R.string.cc_measure_check_task_had_done));
			}
	}
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		this.setContentView(R.layout.activity_result_emokit);
		
		setTitle(getResources().getString(R.string.cc_data_emo));
		getCCSupportActionBar().setNaviBtn(
				getResources().getString(R.string.share),
				new ShareClickListener(this));
		
		getCCSupportActionBar().setNaviImgBtn(R.drawable.titlebar_bar,
				new NaviImgClickListener(this));
		
		findViewById(R.id.image_emo_content).setOnClickListener(
				new ContentClickListener(this));
		
		mStrEmoStory = getIntent().getStringExtra("story");
		mStrEmoIconDesc = getIntent().getStringExtra("icon_desc");
		mStrEmoIconDetail = getIntent().getStringExtra("icon_detail");
		mStrEmoContent = getIntent().getStringExtra("emo_content");
		mStrEmoIcon = getIntent().getStringExtra("icon");

		mViewEmoStory = (TextView) findViewById(R.id.image_emo_story);
		mViewEmoIconDesc = (TextView) findViewById(R.id.image_emo_desc);
		mViewEmoIconDetail = (TextView) findViewById(R.id.image_emo_detail);
		mViewEmoContent = (TextView) findViewById(R.id.image_emo_content);
		mImageViewIcon = (WebImageView) findViewById(R.id.image_emo_icon);

		mViewEmoStory.setText(mStrEmoStory);
		mViewEmoIconDesc.setText(mStrEmoIconDesc);
		mViewEmoIconDetail.setText(mStrEmoIconDetail);
		mViewEmoContent.setText("您的情绪：" + mStrEmoContent);
		mImageViewIcon.setImageURL(mStrEmoIcon, this);
		
		mCoinRect = findViewById(R.id.coin_rect);
		mTakeBtn = findViewById(R.id.coin_gain);
		mCoinTxt = (TextView) findViewById(R.id.coin_info);
		// The coin area's visibility follows bShowCoinArea, which starts as true.
		if(bShowCoinArea)
		{
			mCoinRect.setVisibility(View.VISIBLE);
		}else{
			mCoinRect.setVisibility(View.GONE);
		}
		
		mTakeBtn.setOnClickListener(new TakeClickListener(this));
		
		// This must run after mTakeBtn and mCoinTxt are looked up above, because it writes to
		// both.
		updateCoinState();
		
		initShareData();
		
		// Runs takeCoin on the main thread 1500 ms after this setup finishes.
		new Handler(this.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				takeCoin();
			}
		}, 1500);
	}
	
	protected void initShareData() {
	}

	protected void gotoShareApp() {

		String shareTextBefore = getString(R.string.cc_data_emo);
		// shareTextContent holds only the emotion label and result. The dialog gets it separately
		// from the full text, which also has a try line, a handle and two store lines.
		String shareTextContent = shareTextBefore
				+ ": " + mStrEmoContent;
		shareTextBefore = shareTextContent + ";\n";
		String shareTextEnd = getString(R.string.cc_measure_result_share_try)
				+ "\n @DemoVendorApp\n";
		shareTextEnd += "Google Play: http://play.google.com/store/apps/details?id=APP_PACKAGE_ID\n"
				+ "App Store: http://itunes.apple.com/us/app/APP_STORE_SLUG/idAPP_STORE_ID";

		final String shareText = shareTextBefore + shareTextEnd;
		final String title = getString(R.string.share);
		CChongShareDialogEn d = new CChongShareDialogEn();
		d.setData(this);
		d.setDauInfo(title, shareTextContent, shareText);

		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Collects every activity that can handle a plain-text ACTION_SEND, so the dialog can
		// offer each one as a share target.
		List<ResolveInfo> resolveInfo = getPackageManager()
				.queryIntentActivities(intent, 0);
		d.setResolveData(resolveInfo);

		// The dialog is shown under the tag "DAUshare".
		EmokitResultActivity.this.showDialog(d,
				"DAUshare");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
