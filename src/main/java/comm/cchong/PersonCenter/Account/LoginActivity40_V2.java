/*
 * Static versions of the login flow that work on any G7Activity, plus WeChat login and a result
 * handler for the binding and third-party screens. The static login makes its own RequestScheduler
 * and reports through G7LoginOperationCallback. Its success path matches the base class, except
 * that a MainActivity is not finished. WeChat login sends a state equal to the activity's hash
 * code, and an "auth_succeed" broadcast is acted on only when its state equals mFirstInstance,
 * which the saved bundle carries across recreation. A matching broadcast registers a
 * "weixin"-prefixed account through LoginV2Operation.
 */
package comm.cchong.PersonCenter.Account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.tauth.Tencent;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.InquiryQuota;
import comm.cchong.BloodAssistant.data.QqUserInfoCache;
import comm.cchong.BloodAssistant.net.RequestException;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BloodAssistant.net.request.LoginRequest;
import comm.cchong.BloodAssistant.net.request.UserInfo;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.Utility.UsageUploader;
import comm.cchong.Common.Utility.SNSUtils.WeixinSharePlatform;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Activities.G7Activity;
import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;
import comm.cchong.MainPage.MainActivity;
import comm.cchong.PersonCenter.api.RegisterRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity40_V2 extends LoginActivity40 {
	/**
	 * Bundle key that holds the identity string matched against the WeChat auth state.
	 */
	private static final String KEY_1ST_INSTANCE = "1stInstance";
	String mFirstInstance = null;

	public static void gotoLoginByWeChat(Activity activity) {
		IWXAPI api = WeixinSharePlatform.getWechatAPI(activity);
		// If the WeChat app is not installed, only a toast is shown and no request is sent.
		if (!api.isWXAppInstalled()) {
			Toast.makeText(activity, R.string.wechat_not_installed, Toast.LENGTH_SHORT).show();
		} else {
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			// Example: an activity whose hashCode is 12345 sends state "12345", and
			// onWeChatAuthSucceeded then accepts only a broadcast whose "state" extra is "12345".
			req.state = Integer.toString(activity.hashCode());
			api.sendReq(req);
		}
	}

	protected static void gotoBindingActivity(FragmentActivity activity) {
		if (BloodApp.getInstance().isVipEnabled() && !UserSession.getUser(activity).isHasBindPhone()) {
			NV.or(activity, 39, BindPhoneActivity.class, "hw28",
					(Boolean.valueOf(true)));
		} else {
			activity.setResult(RESULT_OK);
			// A MainActivity that hosts login stays open; any other activity finishes with
			// RESULT_OK.
			if (!(activity instanceof MainActivity))
				activity.finish();
		}
	}

	public static void gotoLoginBySina(G7Activity activity) {
		Logger.logFlurry("ThridPartyLogin", "type", "weibo");
		// Request code 21 is handled in onActivityResult; unlike the instance version, the calling
		// activity is not finished first.
		NV.or(activity, 21, ThirdPartyLoginActivity.class, "c0", (1));
	}

	public static void gotoLoginByTencent(G7Activity activity) {
		Logger.logFlurry("ThridPartyLogin", "type", "QQ");

		// A new Tencent client is created on every call, and QQUserInfoListener gets both the
		// activity and that client.
		Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());

		tencent.login(activity, "get_user_info,get_info,add_t,add_pic_t,add_share",
				new QQUserInfoListener(activity, tencent));
	}

	protected static void login(G7Activity activity, int accountType, String username, String password,
			int mode) {
		login(activity, accountType, username, password, mode, true);
	}

	public static void login(G7Activity activity, int accountType, String username, String password,
			int mode, boolean bshowdailog) {
		if (TextUtils.isEmpty(username)) {
			activity.showToast(R.string.login_username_hint);
			return;
		}
		if (TextUtils.isEmpty(password)) {
			activity.showToast(R.string.login_password_hint);
			return;
		}

		activity.dismissDialog(LOGIN_DIALOG);
		if (bshowdailog)
			activity.showDialog(R.string.loggingin_hint, LOGIN_DIALOG);

		UserSession.getUser(activity).setUsername(username.trim());
		UserSession.getUser(activity).setPassword(password);
		UserSession.getUser(activity).setAccountType(accountType);

		// Each call builds a fresh scheduler bound to the given activity.
		RequestScheduler mScheduler = new RequestScheduler(activity);

		LoginRequest mm = new LoginRequest(UserSession.getUser(activity).getUsername(),
				UserSession.getUser(activity).getPassword(), DeviceInfo.getInstance(activity)
						.getDeviceId(), mode == 1 ? true : false, new G7LoginOperationCallback(activity));
		mm.sendOperation(mScheduler);

	}

	/**
	 * Same rules as the instance onLoginFailed: null gives the network error, 401 gives the
	 * user-name error, and anything else shows its toString.
	 */
	protected static void onLoginFailed(G7Activity activity, Exception result) {
		activity.dismissDialog(LOGIN_DIALOG);
		if (result instanceof RequestException && ((RequestException) result).getHttpCode() == 401) {
			activity.showToast(R.string.username_error);
		} else if (result == null) {
			activity.showToast(R.string.default_network_error);
		}

		else {
			activity.showToast(result.toString());
		}
	}

	protected static void onLoginSucceeded(G7Activity activity, RequestResult result) {
		UserInfo userInfo = (UserInfo) result.getData();

		UserSession user = UserSession.getUser(activity);
		user.setLoginResult(userInfo, true);

		InquiryQuota.setQuickPass(userInfo.quickPass);

		// retrieve qq info again
		if (StringUtils.isEmpty(user.getImage()) && user.getAccountType() == 2) {
			final JSONObject info = QqUserInfoCache.getUserInfoByOpenId(user.getUsername());
			if (info != null) {
				try {
					String imageUrl = info.getString("figure_url");
					String nickname = info.getString("nickname");

					user.setImage(imageUrl);

					// The profile update also runs on a scheduler of its own.
					RequestScheduler scedle = new RequestScheduler(activity);
					new GenericRequest("/api/accounts/3d/update_userinfo/", null, new String[] {
							"nickname", nickname, "figure", imageUrl }, G7HttpMethod.POST, null)
							.sendOperation(scedle);
				} catch (JSONException e) {
				}
			}
		}
		activity.dismissDialog(LOGIN_DIALOG);

		gotoBindingActivity(activity);

		Intent brdintent = new Intent("login_succeed");
		LocalBroadcastManager.getInstance(activity).sendBroadcast(brdintent);

		UsageUploader.uploadUsageInfo(activity, "loginOK");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 39:
				// Request code 39 finishes with RESULT_OK whatever the binding screen returned,
				// while the base class passes RESULT_OK on only when binding returned it.
				setResult(RESULT_OK);
				this.finish();
				break;
			case 21:
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					this.finish();
					break;
				}
				// a third-party login that was not completed falls through
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	@Override
	protected void onContinueCreate(Bundle extra) {
		super.onContinueCreate(extra);
		// Example: the first instance (hash 12345) saves "12345", and the recreated one (hash
		// 67890) reads it back, so it still matches a WeChat state of "12345". A null bundle
		// leaves mFirstInstance null until onWeChatAuthSucceeded sets it to the current hash code.
		if (extra != null) {

			mFirstInstance = extra.getString(KEY_1ST_INSTANCE);
			if (TextUtils.isEmpty(mFirstInstance)) mFirstInstance = Integer.toString(hashCode());
			extra.putString(KEY_1ST_INSTANCE, mFirstInstance);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keeps a value already in outState; otherwise stores this instance's hash code.
		String h1 = outState.getString(KEY_1ST_INSTANCE);
		if (TextUtils.isEmpty(h1)) h1 = Integer.toString(hashCode());
		outState.putString(KEY_1ST_INSTANCE, h1);
	}

	@BroadcastResponder(action = "auth_succeed")
	public void onWeChatAuthSucceeded(Context context, Intent intent) {
		// Broadcasts meant for another activity instance carry a different state and are ignored.
		String intentH = intent.getStringExtra("state");
		if (TextUtils.isEmpty(mFirstInstance)) mFirstInstance = Integer.toString(hashCode());
		if (mFirstInstance.equals(intentH)) {
			showToast("微信授权成功");
			String imageUrl = intent.getStringExtra("headimgurl");
			String nickname = intent.getStringExtra("nickname");
			String unionId = intent.getStringExtra("unionId");

			try {
				// The account name is "weixin" followed by the union ID, so one WeChat user always
				// maps to the same name; a null union ID gives "weixinnull".
				String username = "weixin" + unionId;

				LoginV2Operation callback = new LoginV2Operation(this, getApplicationContext());
				RegisterRequest mm = new RegisterRequest(username, "11111111", "weixin", nickname,
						imageUrl, callback);
				// Any exception while building or sending the registration is only printed.
				getScheduler().sendOperation(mm);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
