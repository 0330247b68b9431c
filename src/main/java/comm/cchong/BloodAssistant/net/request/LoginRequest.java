/*
 * Logs a user in over the SSL host by posting the credentials, a manual/automatic flag and the
 * push token, then turns the reply into a UserInfo. The cookie store is cleared before the request
 * starts. Once the response arrives, the session cookies are synced from the login URL to the
 * online host and the login time is stored. Cookies received are joined and saved into the
 * UserSession. The manual flag goes into both the query string and the body, and it also decides
 * where has_free comes from.
 */
package comm.cchong.BloodAssistant.net.request;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.vip.VipInfo;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.DateTimeUtils;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore;
import comm.cchong.G7Annotation.Network.Http.HttpRequest.G7CookieStore22;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆请求
 * 
 * 向服务器输出登录通知，并获取关于当前用户的其他信息
 * 
 * */
final public class LoginRequest extends PostRequest {

	// 登录用户名
	private String username;
	// 登录密码
	private String password;
	// Push标识
	private String pushToken;
	//是否手动输入了账号密码登录
	private boolean manual = true;

	public LoginRequest(String username, String password, String pushToken, OperationCallback callback) {
		this(username, password, pushToken, true, callback);
	}

	/**
	 * 
	 * 登陆的构造函数方法
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            用户密码
	 * @param pushToken
	 *            推送标识
	 * @param manual
	 *            是自动登陆还是手动登陆
	 * @param callback
	 *            请求回调
	 */
	public LoginRequest(String username, String password, String pushToken, boolean manual, OperationCallback callback) {
		super(callback);
		this.username = username;
		this.password = password;
		this.pushToken = pushToken;
		this.manual = manual;
	}

	@Override
	public final String buildUrlQuery() {
		// A manual login gives ?manual=1 and an automatic one gives ?manual=0.
		return "/ssl/api/accounts/login/?manual=" + (manual ? "1" : "0");
	}

	@Override
	protected final int getConnectionTimeout() {
		return 15000;
	}

	/**
	 * Flat name/value pairs. A null or empty push token is sent as the literal "empty", so the
	 * androidDeviceToken field is always present.
	 */
	@Override
	protected final String[] getPostData() {
		// POST请求的请求体
		return new String[] { "username", username, "password", password,
				"manual", manual ? "1" : "0", "androidDeviceToken",
				TextUtils.isEmpty(pushToken) ? "empty" : pushToken };
	}

	@Override
	protected final String getServerAddress() {
		// Uses the SSL host from HostConfig as the server address for this request.
		return HostConfig.getInstance(context).sslHost();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	public final void onRequestStart() {
		// The base start hook runs first. The default CookieHandler must then be a CookieManager
		// whose store is the G7 store class matching the SDK level; any other handler makes these
		// casts throw ClassCastException.
		super.onRequestStart();
		// 如果有后台管理的Session，清除之
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			((G7CookieStore22) ((CookieManager) CookieHandler.getDefault())
					.getCookieStore()).removeAll();
		} else {
			((G7CookieStore) ((CookieManager) CookieHandler.getDefault())
					.getCookieStore()).removeAll();
		}

	}

	@Override
	public final RequestResult parseResponseString(Context ctx, String content) {
		try {
			// Syncs cookies from the login URL to the online host, using the store class that
			// matches the SDK level. A malformed URI silently skips the sync.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
				G7CookieStore22.syncFromURIs(new URI(getUrl()), new URI(HostConfig.getInstance(ctx).onlineHost()));
			} else {
				G7CookieStore.syncFromURIs(new URI(getUrl()), new URI(HostConfig.getInstance(ctx).onlineHost()));
			}
		} catch (URISyntaxException e) {

		}

		// Records the login time under "autologin" with commit, which writes synchronously. This
		// happens before the body is parsed, so the time is stored even if parsing fails.
		ctx.getSharedPreferences("autologin", Context.MODE_PRIVATE).edit().putLong("last_login_time", DateTimeUtils.getCurrentTimeMillis()).commit();

		// Fields read with opt* tolerate missing keys, but available, text, problem_left and
		// user_current_problem use getString. A missing one throws into the empty catch, which
		// leaves every later field, quickPass included, at its default while the partial UserInfo
		// is still returned.
		UserInfo info = new UserInfo();
		try {
			JSONObject obj = new JSONObject(content);
			info.username = username;
			info.displayName = obj.optString("display_name"); //用户昵称
			info.image = obj.optString("image"); // 头像的外链
			info.mHasBindPhone = obj.optBoolean("has_bind_phone");//是否绑定手机
			info.mHasFree =  manual ? obj.optBoolean("has_free") :
				UserSession.getUser(ctx).isHasFree();//只有在手动登录的情况下, 读取has_free字段;不是手动登录则用本身
			JSONObject vipInfo = obj.optJSONObject("vip_info");
			if(vipInfo != null){
				info.mVipInfo = (VipInfo) new VipInfo().fromJSONObject(vipInfo);
			}
			// Boolean.parseBoolean accepts only "true" in any letter case, so "1" or "yes" become
			// false.
			info.problemAvailable = Boolean.parseBoolean(obj.getString("available"));
			info.welcomeText = obj.getString("text");
			// Only JSONException is caught, so a non-numeric problem_left or seconds value throws
			// NumberFormatException out of this method.
			info.problemLeft = Integer.parseInt(obj.getString("problem_left"));
			info.userCurrentProblem = obj.getString("user_current_problem");
			// 多少秒后可以再次提问
			if (obj.has("seconds")) {
				info.nextAskTime = Integer.parseInt(obj.getString("seconds"));
			} else {
				// -1 marks that the server sent no wait time.
				info.nextAskTime = -1;
			}
			// 多少秒后可以再次跟医生收费的人
			if (obj.has("clinic_seconds")) {
				info.nextClinicAskTime = Integer.parseInt(obj.getString("clinic_seconds"));
			} else {
				info.nextClinicAskTime = -1;
			}

			if (obj.has("new_version")) {
				info.newVersion = obj.getString("new_version");
			} else {
				info.newVersion = "1.0.0";
			}

			if (obj.has("new_updateds"))
			{
				info.newUpdates = obj.getString("new_updateds");
			} else {
				info.newUpdates = "";
			}

			if (obj.has("user_name")) {
				info.nick = obj.getString("user_name");
			} else {
				info.nick = "";
			}
			// 快问信息：诊症券数量、问题数、邀请码、已邀请人数
			info.quickPass = new QuickPass();
			// Each quick pass field is optional, and an absent key leaves it at 0 or null.
			if (obj.has("inquiry_num")) {
				info.quickPass.inquireNum = obj.getInt("inquiry_num");
			}
			if (obj.has("problem_num")) {
				info.quickPass.problemNum = obj.getInt("problem_num");
			}
			if (obj.has("invite_code")) {
				info.quickPass.inviteCode = obj.getString("invite_code");
			}
			if (obj.has("invite_num")) {
				info.quickPass.invitedNum = obj.getInt("invite_num");
			}
			// 是否显示智能设备
			if (obj.has("show_wearable_equip")) {
				info.showWearableEquip = obj.getBoolean("show_wearable_equip");
			} else {
				info.showWearableEquip = false;
			}
		} catch (JSONException e) {
		}

		return new RequestResult(info);
	}

	@Override
	// 更新用户COOKIE
	protected final void updateCookie(List<String> cookies) {
		// Each cookie gets a trailing separator, so ["a=1", "b=2"] is stored as "a=1;b=2;", and an
		// empty list stores an empty string.
		StringBuilder sb = new StringBuilder();
		for (String cookie : cookies) {
			sb.append(cookie).append(";");
		}

		UserSession.getUser(context).setCookie(sb.toString());
	}
}
