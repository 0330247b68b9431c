/*
 * Builds the personal center screen: login state, name, photo, coin balance and how many of
 * today's eleven daily tasks remain. It also links the screen's rows to other activities, share
 * targets and dialogs. Click handlers are attached once in onActivityCreated. Every onResume calls
 * refreshViews, which recomputes the task count from DataWriter and the pedometer and redraws the
 * account views. It also sends a status request whose outcome goes to a UserInfoCallback holding
 * this fragment and the current user. The three update*Status methods switch the badge views.
 */
package comm.cchong.PersonCenter;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Modules.CoinModule.CoinTaskList;
import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.CCCheckNetworkFragment;
import comm.cchong.Common.Utility.AppInstallUtils;
import comm.cchong.Common.Utility.ViewClickBinder;
import comm.cchong.Common.Utility.SNSUtils.CChongShareDialog;
import comm.cchong.Common.Utility.SNSUtils.SinaWeiboShare;
import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Account.RegisterActivity40;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;
import comm.cchong.account.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

@ContentView(id = R.layout.fragment_user_center)
public class UserCenterFragment extends CCCheckNetworkFragment
{
	@ViewBinding(id = R.id.user_center_linear_layout_logout) protected View mLogoutLayout;

	@ViewBinding(id = R.id.usercenter_iv_photo) private WebImageView mPhotoView;
	@ViewBinding(id = R.id.usercenter_tv_name) protected TextView mNameText;

	@ViewBinding(id = R.id.user_center_text_view_wechat) private View mAddWechat;
	@ViewBinding(id = R.id.user_center_text_view_qq) private View mAddQQ;
	
	@ViewBinding(id = R.id.coin_usercenter_coin_num) TextView mCoinNumView;
	@ViewBinding(id = R.id.coin_usercenter_unfinished_task_num) private TextView mUnfinishedTaskNumView;
	
	@ViewBinding(id = R.id.msg_status) private View mMsgStatus;
	@ViewBinding(id = R.id.topic_status) private View mTopicStatus;
	@ViewBinding(id = R.id.setting_status) private View mSettingStatus;
	
	private CoinTaskList mCoinTaskInfo;
	
	/**
	 * One Weibo share callback shared by the share dialog in gotoShareApp and by mWeiboPlatform,
	 * so both report through the same WeiboShareListener.
	 */
	private WeiboShareCallback callback = new WeiboShareListener(this);

	/**
	 * 未完成任务数
	 * */
	private int getNoTaskNumber() {
		// Counts the done items among eleven fixed checks. Four measurements need only a non-empty
		// value stored for today. Six trainings need a stored value above zero. The walk counts
		// once the pedometer shows at least 5000 steps today.
		int count = 0;
				
		// 血压测量
		if (hasCheckToday("bloodPressure"))
			count++;
		// 心率测量
		if (hasCheckToday("heartRate"))
			count++;
		// 视力
		if (hasCheckToday("visionValue"))
			count++;
		// 肺功能
		if (hasCheckToday("lungsBreath"))
			count++;
		// 护眼训练
		if (hasDoneToday("visionTrain1"))
			count++;
		// 护眼训练
		if (hasDoneToday("visionTrain4"))
			count++;
		// 护眼训练
		if (hasDoneToday("visionTrain5"))
			count++;
		// 护眼训练
		if (hasDoneToday("visionTrain6"))
			count++;
		// 血压训练
		if (hasDoneToday("bloodPressTrain1"))
			count++;
		// 体重训练
		if (hasDoneToday("weightTrain1"))
			count++;
		// 走路
		if (PedometerManager.sharedInstance().getDataToday().getStep() >= 5000)
			count++;
		
		// Remaining tasks are eleven minus the done ones; for example, three done gives 8, and all
		// eleven done gives 0.
		return 11 - count;
	}
	
	/**
	 * True when DataWriter holds a non-empty value for this item under today's date string; what
	 * the value says is not looked at.
	 */
	private boolean hasCheckToday(String itemName)
	{
		String value = DataWriter.getInstance(this.getActivity()).getTijianItemByDay(getCurrentDate(), itemName).getValue();
		return (!TextUtils.isEmpty(value));
	}
	
	private boolean hasDoneToday(String itemName)
	{
		String value = DataWriter.getInstance(this.getActivity()).getTijianItemByDay(getCurrentDate(), itemName).getValue();
		if (TextUtils.isEmpty(value))
		{
			return false;
		}
		// A stored value that is not a whole number makes parseInt throw NumberFormatException,
		// which is not caught here.
		int data = Integer.parseInt(value);
		return data > 0;
	}

	@ClickResponder(id = R.id.coin_my_task_layout)
	private void onAccountLaoutClicked(View v)
	{
		NV.o(this, MyTaskActivity.class, "arg_2", mCoinTaskInfo);
	}
	
	/**
	 * Redraws everything that can change while the screen is hidden, and runs on every return to
	 * this fragment. The name and the photo both open the user's detail page with the username
	 * read at this call.
	 */
	private void refreshViews()
	{
		ViewClickBinder.c(getActivity(), R.id.usercenter_tv_name, UserPageDetailActivity.class, "username", BloodApp.getInstance().getCCUser().Username);
        ViewClickBinder.c(getActivity(), R.id.usercenter_iv_photo, UserPageDetailActivity.class, "username", BloodApp.getInstance().getCCUser().Username);
        
		int nNoTaskNumber = getNoTaskNumber();
		
		// Keeps the shown count from going below zero.
		if (nNoTaskNumber < 0) {
			nNoTaskNumber = 0;
		}
        
        mUnfinishedTaskNumView.setText(String.valueOf(nNoTaskNumber));
        mUnfinishedTaskNumView.setText(String.valueOf(nNoTaskNumber));
                
		// showLoginView fills the views at once from the stored account, then getUsercenterStatus
		// asks the server for badge and coin state.
		showLoginView();
		getUsercenterStatus();
	}

	@ClickResponder(id = R.id.user_center_linear_layout_rate_app)
	protected void gotoRateApp(View v)
	{
		AppInstallUtils.openAppInMarket(getActivity());
	}

	/**
	 * China users get the in-app share dialog with WeChat, Moments, Weibo and QZone entries, the
	 * Weibo entry reporting through callback. Everyone else gets the system chooser with a
	 * plain-text message.
	 */
	@ClickResponder(id = R.id.user_center_linear_layout_share_app)
	protected void gotoShareApp(View v)
	{
		if (BloodApp.getInstance().isChinaUser())
		{
			CChongShareDialog shareDialog = new CChongShareDialog();
			shareDialog.setData(getActivity());
			shareDialog.setWeixinPlatform("",
					"我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。",
					getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
			shareDialog.setFriendsPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "",
					getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url_share_cn));
			shareDialog.setWeiboPlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。" + "#体检宝-用手机做体检#",
					"", callback);
			shareDialog.setQZonePlatform("我发现了一个很有用的手机App「体检宝」，无需外设，直接用手机测量血压、心率、血氧、视力、情绪，快来试一下吧。", "", getResources().getString(R.string.cc_share_default_image), getResources().getString(R.string.cc_share_default_url), getResources().getString(R.string.cc_share_default_image));
			showDialog(shareDialog, "DAUshare");
		}
		else
		{
			final Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			// FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET lets the system drop the chosen share activity
			// from this task when the task is reset, so relaunching the app does not land in the
			// share screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
			String text = "Suggest an application [iCare Health Monitor], without peripherals, direct measurement of blood pressure, heart rate, blood oxygen, vision using a mobile phone, please try it. #iCare Health Monitor# \r\n" + "Download link: http://www.share-site.example/share_en.php" ;
			intent.putExtra(Intent.EXTRA_SUBJECT, "share iCare Health Monitor");
			intent.putExtra(Intent.EXTRA_TEXT, text);
			startActivity(Intent.createChooser(intent, "share iCare Health Monitor"));
		}
	}

	@ClickResponder(id = R.id.user_center_linear_layout_shard_qq)
	protected void gotoQQ(View v)
	{
		joinQQGroup("5eeeIUA8CShivBZ7simX8LhpUEYzPOfC");
	}

	/**
	 * Copies the search text to the clipboard so the user can paste it in WeChat. It then shows a
	 * guide toast, opens WeChat's launcher activity and shows the same guide again as a second
	 * toast.
	 */
	@ClickResponder(id = R.id.user_center_linear_layout_shard_wechat)
	protected void gotoWeChat(View v)
	{
		ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText("体检宝APP");

		LayoutInflater inflater = getActivity().getLayoutInflater();
		View layout = inflater.inflate(R.layout.view_wechat_add_guide, null);

		// Toast offsets are multiples of the margin1 dimension; if it were 8 px, the guide would
		// sit 40 px from the right and 400 px from the top.
		int marginVal = (int) (getResources().getDimensionPixelSize(R.dimen.margin1));
		Toast toast = new Toast(getActivity().getApplicationContext());
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP | Gravity.RIGHT, 5 * marginVal, 50 * marginVal);
		toast.setView(layout);
		toast.show();

		// The explicit component plus FLAG_ACTIVITY_NEW_TASK starts that app in its own task. If
		// it is not installed, startActivityForResult throws ActivityNotFoundException, which is
		// not caught here.
		Intent intent = new Intent();
		ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(cmp);
		startActivityForResult(intent, 0);

		// 再显示一个气泡
		Toast toast2 = new Toast(getActivity().getApplicationContext());
		toast2.setDuration(Toast.LENGTH_LONG);
		toast2.setGravity(Gravity.TOP | Gravity.RIGHT, 5 * marginVal, 50 * marginVal);
		toast2.setView(layout);
		toast2.show();
	}

	/**
	 * Appends the group key to an already URL-encoded query and asks the system to open the link.
	 * It returns false instead of throwing when no app handles the link or the start fails.
	 */
	public boolean joinQQGroup(String key)
	{
		Intent intent = new Intent();
		intent.setData(Uri
				.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		try
		{
			startActivity(intent);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
	}

	/**
	 * This and the two methods below show or hide one badge each. INVISIBLE rather than GONE keeps
	 * the badge's space, so the row does not shift when it toggles.
	 */
	final void updateMsgStatus(boolean hasNewMsg)
	{
			if (hasNewMsg) 
			{
				mMsgStatus.setVisibility(View.VISIBLE);
			}
			else
			{
				mMsgStatus.setVisibility(View.INVISIBLE);
			}
	}

	final void updateTopicStatus(boolean hasNewReply)
	{
			if (hasNewReply) 
			{
				mTopicStatus.setVisibility(View.VISIBLE);
			}
			else
			{
				mTopicStatus.setVisibility(View.INVISIBLE);
			}
	}

	final void updateSettingStatus(boolean hasNewSetting)
	{
			if (hasNewSetting) 
			{
				mSettingStatus.setVisibility(View.VISIBLE);
			}
			else
			{
				mSettingStatus.setVisibility(View.INVISIBLE);
			}
	}

	@Override
	protected void initView(View view)
	{
		super.initView(view);
	}

	@Override
	protected boolean useDefaultActionBar()
	{
		return false;
	}

	/**
	 * Wires the click handlers once the views exist. The first block's catch returns, so any
	 * failure there also skips the store and holiday share setup below. The second block ignores
	 * its exceptions.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		try
		{
			findViewById(R.id.user_center_text_view_personal_info).setOnClickListener(new FamilyProfileClickListener(this));
			findViewById(R.id.user_center_text_view_daily_task).setOnClickListener(new MyTaskClickListener(this));
			findViewById(R.id.user_center_text_view_add_detail_info).setOnClickListener(new AddDetailInfoClickListener(this));
			// Login and register open their activities through ViewClickBinder.cr with 0. Login
			// passes "j8" as false, while the forgot-PIN path passes true.
			ViewClickBinder.cr(getActivity(), R.id.user_center_linear_layout_login_button, 0, CChongLoginActivity40.class, "j8", false);
			ViewClickBinder.cr(getActivity(), R.id.user_center_linear_layout_register_button,  0, RegisterActivity40.class);
			findViewById(R.id.user_center_topic).setOnClickListener(new UserTopicClickListener(this));
			findViewById(R.id.user_center_msg).setOnClickListener(new UserMsgClickListener(this));

			ViewClickBinder.c(getActivity(), R.id.user_center_text_view_setting, SettingsActivity.class);
			ViewClickBinder.c(getActivity(), R.id.settings_text_view_suggestion, SuggestionActivity.class);
	
			mPhotoView.setDefaultResourceId(R.drawable.icon_default_user_photo);

			// Outside China, the WeChat and QQ rows are removed with GONE, so they take no space.
			if (!BloodApp.getInstance().isChinaUser())
			{
				mAddWechat.setVisibility(View.GONE);
				mAddQQ.setVisibility(View.GONE);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		try
		{
			if (BloodApp.getInstance().isChinaUser()) {
				// The store button is wired only for China users; others get it made INVISIBLE,
				// which keeps its space.
				findViewById(R.id.store_btn).setOnClickListener(new WebViewClickListener(this, "http://www.app-server.example/store/index_zh.php"));
			} else {
				findViewById(R.id.store_btn).setVisibility(View.INVISIBLE);
			}

			findViewById(R.id.chunjie).setOnClickListener(new ShareClickListener(this));
			// Holds a fixed holiday message and the shared callback; if anything earlier in this
			// block throws, it is never built.
			mWeiboPlatform = new SinaWeiboShare(
				getActivity(), "在春节到来之际,祝您及您的家人猴年大吉！健康平安！财源滚滚！微博拜年并分享，10份体检宝血压计送 评论+转发+点赞前10名的用户吆。#体检宝-用手机做体检#" , "");
			mWeiboPlatform.setCallback(callback);
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Created in onActivityCreated; it stays null until then, or for good if that setup fails.
	 */
	protected SinaWeiboShare mWeiboPlatform;

	@Override
	public void onResume()
	{
		super.onResume();
		refreshViews();
	}

	/**
	 * Fills the account views from the user held by BloodApp; an empty Username counts as logged
	 * out.
	 */
	protected void showLoginView()
	{
		final AccountInfo user = BloodApp.getInstance().getCCUser();
		boolean isLogin = !TextUtils.isEmpty(user.Username);
		if (isLogin)
		{
			mLogoutLayout.setVisibility(View.GONE);
		}
		else
		{
			mLogoutLayout.setVisibility(View.VISIBLE);
		}
		
		mCoinNumView.setText("" + user.Coin);

		// For sina, qq and weixin accounts, an empty nickname falls back to that service's "logged
		// in by" string; any other type uses Nickname as it is. For example, a qq account with no
		// nickname shows the qq login text.
		String nickName = "";
		
		if (user.Type.equals("sina"))
		{
			if (TextUtils.isEmpty(user.Nickname))
			{
				nickName = getText(R.string.logged_in_by_sina).toString();
			}
			else
			{
				nickName = user.Nickname;
			}
		}
		else if (user.Type.equals("qq"))
		{
			if (TextUtils.isEmpty(user.Nickname))
			{
				nickName = getText(R.string.logged_in_by_qq).toString();
			}
			else
			{
				nickName = user.Nickname;
			}
		}
		else if (user.Type.equals("weixin"))
		{
			if (TextUtils.isEmpty(user.Nickname))
			{
				nickName = getText(R.string.logged_in_by_wechat).toString();
			}
			else
			{
				nickName = user.Nickname;
			}
		}
		else
		{
			nickName = user.Nickname;
		}

		// When no name could be found, a no-nickname placeholder is shown instead.
		if (TextUtils.isEmpty(nickName)) {
			mNameText.setText(getString(R.string.usercenter_no_nickname));
		} else {
			mNameText.setText(nickName);
		}
		
		// 用户未登录时
		if (TextUtils.isEmpty(user.Username)) {
			// The coin count set above is blanked when logged out, so only logged-in users see a
			// number.
			mCoinNumView.setText("");
		} else { 
			mCoinNumView.setText("" + user.Coin);
		}
		
		if (!TextUtils.isEmpty(nickName)) {
			mNameText.setHint("");
		}
		
		// Photo choice, in order: the usable photo URL if any, then the default icon when logged
		// out, then an icon for sina, qq or weixin. Any other logged-in type without a photo keeps
		// the image already shown.
		if (!TextUtils.isEmpty(user.getUsablePhoto())){
			mPhotoView.setImageURL(user.getUsablePhoto(), getActivity());
		}
		else if (!isLogin)
		{
			mPhotoView.setImageResource(R.drawable.icon_default_user_photo);
		}
		else if (!TextUtils.isEmpty(user.Type))
		{
			if ("sina".equals(user.Type)) {
				mPhotoView.setImageResource(R.drawable.share_icon_weibo);
			} else if ("qq".equals(user.Type)) {
				mPhotoView.setImageResource(R.drawable.share_icon_qq);
			} else if ("weixin".equals(user.Type)) {
				mPhotoView.setImageResource(R.drawable.share_icon_wx);
			}
		}
		
	}
	
	/**
	 * Today's date as yyyy-MM-dd in the device's default time zone, the day key used for the
	 * DataWriter lookups above; a new formatter is made on each call.
	 */
	private String getCurrentDate()
	{
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}
	
	private void getUsercenterStatus() {
		
		final AccountInfo user = BloodApp.getInstance().getCCUser();
		
		// 请求用户中心状态
		String bpHistoryURL = "http://www.app-server.example/api/do_version.php?Action=getUserCenterStatus&username=" + Uri.encode(user.Username);

		// Uri.encode escapes the username so spaces or symbols cannot break the query; a
		// logged-out user sends an empty username. The scheduler runs the request, and its outcome
		// goes to the UserInfoCallback.
		UserCenterStatusTask task = new UserCenterStatusTask(bpHistoryURL , new UserInfoCallback(this, user));
		getScheduler().sendOperation(task);
	}
	
	/**
	 * Tapping this row opens the language change dialog under the tag "ChgLang".
	 */
	@ClickResponder(id = R.id.user_center_enterprise_layout)
	protected void gotoChgLang(View v) {
		LangChgDialogFragment fragment = new LangChgDialogFragment();
		showDialog(fragment, "ChgLang");
	}
}
