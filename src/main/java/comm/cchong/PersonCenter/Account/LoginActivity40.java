/*
 * Abstract base for login screens. login checks the user name and password, stores them on the
 * UserSession and sends a LoginRequest with LoginActivityOperationCallback. onLoginSucceeded saves
 * the returned user info; for QQ accounts (type 2) with no avatar, it sends the cached nickname
 * and picture to the server. It then opens phone binding or finishes with RESULT_OK, broadcasts
 * "login_succeed" locally and uploads a usage event. onLoginFailed dismisses the progress dialog
 * and picks a toast from the error.
 */
package comm.cchong.PersonCenter.Account;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.data.InquiryQuota;
import comm.cchong.BloodAssistant.data.QqUserInfoCache;
import comm.cchong.BloodAssistant.net.RequestException;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BloodAssistant.net.request.LoginRequest;
import comm.cchong.BloodAssistant.net.request.UserInfo;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.Utility.StringUtils;
import comm.cchong.Common.Utility.UsageUploader;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class LoginActivity40 extends CCSupportNetworkActivity {
	protected static final int INT_LOGIN_DIALOG = 8182;
	/**
	 * Tag of the progress dialog that login shows and that both the success and failure paths
	 * dismiss.
	 */
	protected static final String LOGIN_DIALOG = "login";
	private Tencent mTencent;

	protected void gotoBindingActivity() {
		// Phone binding is needed only when VIP is enabled and the user has no bound phone; that
		// screen opens for result with request code 39, which onActivityResult handles.
		if (BloodApp.getInstance().isVipEnabled() && !UserSession.getUser(this).isHasBindPhone()) {
			NV.or(this, 39, BindPhoneActivity.class, "hw28", (Boolean.valueOf(true)));
		} else {
			setResult(RESULT_OK);
			this.finish();
		}
	}

	protected void gotoLoginBySina() {
		// This screen finishes before the third-party login screen starts with "c0" set to 1.
		LoginActivity40.this.finish();
		Logger.logFlurry("ThridPartyLogin", "type", "weibo");
		NV.o(LoginActivity40.this, ThirdPartyLoginActivity.class, "c0", (1));
	}

	protected void gotoLoginByTencent() {
		Logger.logFlurry("ThridPartyLogin", "type", "QQ");

		// QQAuthListener receives the QQ login result; the scope string names the permissions
		// requested.
		getTencent().login(this, "get_user_info,get_info,add_t,add_pic_t,add_share",
				new QQAuthListener(this));
	}

	protected void login(int accountType, String username, String password, int mode) {
		login(accountType, username, password, mode, true);
	}

	public Tencent getTencent() {
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
		}
		return mTencent;
	}

	protected void login(int accountType, String username, String password, int mode,
			boolean bshowdailog) {
		if (TextUtils.isEmpty(username)) {
			showToast(R.string.login_username_hint);
			return;
		}
		if (TextUtils.isEmpty(password)) {
			showToast(R.string.login_password_hint);
			return;
		}

		// A dialog left from an earlier attempt is dismissed first, so at most one is shown; with
		// bshowdailog false, login runs with no visible dialog.
		dismissDialog(LOGIN_DIALOG);
		if (bshowdailog)
			showDialog(R.string.loggingin_hint, LOGIN_DIALOG);

		// Only the user name is trimmed, and the password is stored as typed; the request then
		// reads both back from the session.
		UserSession.getUser(this).setUsername(username.trim());
		UserSession.getUser(this).setPassword(password);
		UserSession.getUser(this).setAccountType(accountType);

		LoginRequest mm = new LoginRequest(UserSession.getUser(this).getUsername(),
				UserSession.getUser(this).getPassword(), DeviceInfo.getInstance(this).getDeviceId(),
				mode == 1 ? true : false, new LoginActivityOperationCallback(this));
		mm.sendOperation(getScheduler());

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 39:
				// This screen finishes whatever the binding screen returned; RESULT_OK is passed
				// on only when binding returned it.
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
				}
				this.finish();
				break;
			default:
				super.onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

	protected void onLoginFailed(Exception result) {
		dismissDialog(LOGIN_DIALOG);
		// A null result fails the instanceof check and reaches the network-error branch; HTTP 401
		// shows the user-name error, and any other error shows its toString.
		if (result instanceof RequestException && ((RequestException) result).getHttpCode() == 401) {
			showToast(R.string.username_error);
		} else if (result == null) {
			showToast(R.string.default_network_error);
		}

		else {
			showToast(result.toString());
		}
	}

	protected void onLoginSucceeded(RequestResult result) {
		UserInfo userInfo = (UserInfo) result.getData();

		UserSession user = UserSession.getUser(this);
		user.setLoginResult(userInfo, true);

		InquiryQuota.setQuickPass(userInfo.quickPass);

		// retrieve qq info again
		if (StringUtils.isEmpty(user.getImage()) && user.getAccountType() == 2) {
			// The QQ profile cached under the user name supplies picture and nickname; a missing
			// key throws JSONException, which is ignored, so login still completes.
			final JSONObject info = QqUserInfoCache.getUserInfoByOpenId(user.getUsername());
			if (info != null) {
				try {
					String imageUrl = info.getString("figure_url");
					String nickname = info.getString("nickname");

					user.setImage(imageUrl);
					new GenericRequest("/api/accounts/3d/update_userinfo/", null, new String[] {
							"nickname", nickname, "figure", imageUrl }, G7HttpMethod.POST, null)
							.sendOperation(getScheduler());
				} catch (JSONException e) {
				}
			}
		}

		this.dismissDialog(LOGIN_DIALOG);

		// This call can finish the activity, but the broadcast and usage upload below still run.
		gotoBindingActivity();

		Intent brdintent = new Intent("login_succeed");
		LocalBroadcastManager.getInstance(this).sendBroadcast(brdintent);

		UsageUploader.uploadUsageInfo(this, "loginOK");
	}

}
