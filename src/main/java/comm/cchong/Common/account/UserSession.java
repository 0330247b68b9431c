/*
 * Process-wide login session: a lazily created singleton that loads account fields from the
 * autologin SharedPreferences, keeps them in memory and writes them back. Login results arrive
 * through setLoginResult; without the immediate flag they are posted to a LoginHandler on the main
 * looper, which calls back with immediate set to true. setIsLoggedIn broadcasts login_changed and
 * then either stores every field or clears them, and logout also empties the WebView and java.net
 * cookie stores. The saved cookie is copied into the WebView cookie store for two hosts, and a
 * saved last-active day decides when a replies_pull service is started.
 */
package comm.cchong.Common.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import comm.cchong.BloodAssistant.data.NewVersionStore;
import comm.cchong.BloodAssistant.net.HostConfig;
import comm.cchong.BloodAssistant.net.request.UserInfo;
import comm.cchong.G7Annotation.Service.SV;

import java.net.CookieHandler;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UserSession {
	public static final String PREF_NAME = "autologin";

	/**
	 * The single instance, built by the first getUser call and then kept for the life of the
	 * process.
	 */
	private static UserSession sUser = null;
	private Context mContext;
	private SharedPreferences mPreferences;
	private String mDisplayName;
	public static final String DISPLAY_NAME_KEY = "display_name";
	private String mImage;
	public static final String IMAGE_KEY = "image";
	private String mUsername;
	public static final String NAME_KEY = "name";
	private String mNick;
	private static final String NICK_KEY = "nick";
	private String mPassword;
	private static final String PASS_KEY = "pass";

	private static final String COOKIE_KEY = "cookie";
	private String mCookie;

	private static final String ACCOUNT_TYPE_KEY = "accountType";
	private int mAccountType;

	private static final String BIND_PHONE_KEY = "phone_bind";

	private static final String HAS_BIND_PHONE_KEY = "is_bindphone";
	private boolean mHasBindPhone;

	private static final String HAS_FREE_KEY = "is_free";
	private boolean mHasFree;

	private boolean mIsLoggedIn = false;
	private static final String IS_LOGGEDIN_KEY = "is_loogedin";

	/**
	 * This field and mVipButtonText live only in memory and are never written to preferences.
	 */
	private String mVipTimeRange;

	private String mVipButtonText;

	private String mVipType = VipType.ALIPAY;
	private static final String VIP_TYPE = "vip_type";

	private String mVipStatus = VipStatus.NOT_VIP;
	private static final String VIP_STATUS = "vip_status";

	/**
	 * Despite the name, this is true unless the saved active day is more than seven days old when
	 * the session is built.
	 */
	private boolean mAppendedProblemToday = false;
	private static final String LAST_ACTIVE_DAY_KEY = "activeDay";


	private static final String SHOW_WEARABLE_EQUIP = "show_wearable_equip";
	private boolean mShowWearableEquip = false;
	
	/**
	 * Static, but getUser builds only one instance, so this is set once and points at that
	 * session.
	 */
	private static Handler sHandler = null;

	/**
	 * Later calls ignore their context; the first caller's context backs preferences, broadcasts
	 * and services from then on.
	 */
	public static UserSession getUser(Context c) {
		if (sUser == null) {
			sUser = new UserSession(c);
		}
		return sUser;
	}

	@SuppressLint("HandlerLeak")
	@SuppressWarnings("deprecation")
	private UserSession(Context c) {
		mContext = c;
		mPreferences = c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		mDisplayName = mPreferences.getString(DISPLAY_NAME_KEY, "");
		mImage = mPreferences.getString(IMAGE_KEY, "");
		mUsername = mPreferences.getString(NAME_KEY, "");
		mPassword = mPreferences.getString(PASS_KEY, "");
		// A missing value defaults to 0, the CChong code, which isHasBindPhone treats as bound.
		mAccountType = mPreferences.getInt(ACCOUNT_TYPE_KEY, 0);
		mCookie = mPreferences.getString(COOKIE_KEY, "");
		mNick = mPreferences.getString(NICK_KEY, "");
		mIsLoggedIn = mPreferences.getBoolean(IS_LOGGEDIN_KEY, false);
		mVipStatus = mPreferences.getString(VIP_STATUS, VipStatus.NOT_VIP);
		mVipType =  mPreferences.getString(VIP_TYPE, VipType.ALIPAY);
		mHasBindPhone = mPreferences.getBoolean(HAS_BIND_PHONE_KEY, false);
		mHasFree = mPreferences.getBoolean(HAS_FREE_KEY, false);

		mShowWearableEquip = mPreferences.getBoolean(SHOW_WEARABLE_EQUIP, false);

		String activeDay = mPreferences.getString(LAST_ACTIVE_DAY_KEY, "");
		// Starts true, so an empty or unparsable saved day keeps it true; a saved day eight days
		// back gives a gap above 7 × 86,400,000 ms and sets it false.
		mAppendedProblemToday = true;
		try {
			if (!TextUtils.isEmpty(activeDay)) {
				Date prevDate = getDateFormat().parse(activeDay);
				long currentMills = new Date().getTime();
				if (currentMills - prevDate.getTime() > DateUtils.DAY_IN_MILLIS * 7) {
					mAppendedProblemToday = false;
				}
			}
		} catch (ParseException e) {
			mAppendedProblemToday = true;
			e.printStackTrace();
		}

		// Results posted by setLoginResult(userInfo) run on the context's main looper.
		sHandler = new LoginHandler(this, mContext.getMainLooper());
		
		// Puts a cookie saved by an earlier run back into the WebView store at startup.
		syncWapCookie();
	}
	
	/**
	 * A fresh day-only formatter on each call; parsing gives midnight of that day, so the
	 * seven-day check counts from then.
	 */
	private SimpleDateFormat getDateFormat() {
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
	}

	/**
	 * Deferred form: the fields are applied later by LoginHandler on the main thread.
	 */
	public void setLoginResult(UserInfo userInfo) {
		setLoginResult(userInfo, false);
	}
	
	/**
	 * userInfo.mVipInfo must be non-null. Username, password and account type are not taken from
	 * userInfo; they must be set beforehand so that setIsLoggedIn(true) stores them.
	 */
	public void setLoginResult(UserInfo userInfo, boolean immediate) {
		if(immediate) {
			mImage = userInfo.image;
			mDisplayName = userInfo.displayName;
			sUser.setNick(userInfo.nick);
			mHasBindPhone = userInfo.mHasBindPhone;
			mHasFree = userInfo.mHasFree;
			setVipStatus(userInfo.mVipInfo.getVipStatus());
			setVipType(userInfo.mVipInfo.getVipType());
			// An empty cookie from the server keeps the one already held.
			if (!TextUtils.isEmpty(userInfo.cookie)) {
				sUser.setCookie(userInfo.cookie);
			}
			mShowWearableEquip = userInfo.showWearableEquip;
			// Broadcasts login_changed and commits every field, including those just assigned
			// directly.
			sUser.setIsLoggedIn(true);
			NewVersionStore.getInstance(mContext).setNewVersion(userInfo.newVersion, userInfo.newUpdates);
			
			if (hasProblemOperationToday()) {
				SV.startService(mContext, "replies_pull");
			}
		} else {
			// Queue the result; LoginHandler calls back with immediate set to true.
			Message m = new Message();
			m.obj = userInfo;
			sHandler.sendMessage(m);
		}
	}

	/**
	 * Needs a default CookieHandler of the matching class installed beforehand, because the cast
	 * and getCookieStore run on whatever getDefault returns.
	 */
	public void logout() {
		setIsLoggedIn(false);
		CookieManager.getInstance().removeAllCookie();
		// java.net.CookieManager arrived in API level 9, so older devices use the library's own
		// class.
		if (Build.VERSION.SDK_INT < 9) {
			((comm.cchong.G7Annotation.Network.Http.HttpRequest.OS.CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
		} else {
			((java.net.CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
		}
	}

	/**
	 * The intent has no extras; receivers must read the new state back from this session.
	 */
	public void setIsLoggedIn(boolean isLoggedIn) {
		Intent rsp = new Intent("login_changed");
		LocalBroadcastManager.getInstance(mContext).sendBroadcast(rsp);
		mIsLoggedIn = isLoggedIn;
		if (mIsLoggedIn) {

			// commit writes synchronously, so the stored state is complete before the service
			// below starts.
			mPreferences.edit()
				.putString(DISPLAY_NAME_KEY, mDisplayName)
				.putString(IMAGE_KEY, mImage)
				.putString(NAME_KEY, mUsername)
				.putString(PASS_KEY, mPassword)
				.putBoolean(IS_LOGGEDIN_KEY, mIsLoggedIn)
				.putString(NICK_KEY, mNick)
				.putString(COOKIE_KEY, mCookie)
				.putInt(ACCOUNT_TYPE_KEY, mAccountType)
				.putBoolean(HAS_BIND_PHONE_KEY, mHasBindPhone)
				.putString(VIP_STATUS, mVipStatus)
				.putString(VIP_TYPE, mVipType)
				.putBoolean(HAS_FREE_KEY, mHasFree)
				.putBoolean(SHOW_WEARABLE_EQUIP, mShowWearableEquip)
				.commit();

			if (hasProblemOperationToday()) {
				SV.startService(mContext, "replies_pull");
			}
		} else {
			// The in-memory account type and wearable flag keep their values; only the stored
			// account type is reset to 0.
			mDisplayName = "";
			mImage = "";
			mUsername = "";
			mPassword = "";
			mCookie = "";
			mNick = "";
			mVipStatus = VipStatus.NOT_VIP;
			mVipType = VipType.ALIPAY;
			mHasFree = false;
			mHasBindPhone = false;

			// Password and cookie are written from the fields just emptied, and the bound phone
			// number is cleared as well.
			mPreferences.edit()
				.putString(DISPLAY_NAME_KEY, "")
				.putString(IMAGE_KEY, "")
				.putString(NAME_KEY, "")
				.putString(PASS_KEY, mPassword)
				.putString(NICK_KEY, "")
				.putString(COOKIE_KEY, mCookie)
				.putBoolean(IS_LOGGEDIN_KEY, mIsLoggedIn)
				.putInt(ACCOUNT_TYPE_KEY, 0)
				.putBoolean(HAS_BIND_PHONE_KEY, mHasBindPhone)
				.putString(BIND_PHONE_KEY, "")
				.putString(VIP_STATUS, mVipStatus)
				.putString(VIP_TYPE, mVipType)
				.putBoolean(HAS_FREE_KEY, mHasFree)
				.commit();
		}
	}

	public String getDisplayName() {
		return mDisplayName;
	}

	/**
	 * This setter and the others that call commit save at once; setUsername, setAccountType,
	 * setNick and setHasFree change memory only until the next setIsLoggedIn(true).
	 */
	public void setDisplayName(String displayName) {
		mDisplayName = displayName;
		mPreferences.edit().putString(DISPLAY_NAME_KEY, mDisplayName).commit();
	}

	public String getImage() {
		return mImage;
	}

	public void setImage(String image) {
		mImage = image;
		mPreferences.edit().putString(IMAGE_KEY, mImage).commit();
	}

	public String getUsername() {
		return mUsername;
	}

	/**
	 * Memory only; it is saved by the next setIsLoggedIn(true).
	 */
	public void setUsername(String username) {
		mUsername = username;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
		mPreferences.edit().putString(PASS_KEY, mPassword).commit();
	}

	public int getAccountType() {
		return mAccountType;
	}

	public void setAccountType(int accountType) {
		this.mAccountType = accountType;
	}

	public String getCookie() {
		return mCookie;
	}

	/**
	 * Saves the cookie and then pushes it into the WebView store; an empty cookie is saved but not
	 * pushed.
	 */
	public void setCookie(String cookie) {
		this.mCookie = cookie;
		mPreferences.edit().putString(COOKIE_KEY, mCookie).commit();
		syncWapCookie();
	}

	public void setHasBindPhone(boolean hasbind) {
		mHasBindPhone = hasbind;
		mPreferences.edit().putBoolean(HAS_BIND_PHONE_KEY, mHasBindPhone).commit();
	}

	/**
	 * Null or empty becomes "", and the value is trimmed; it is read back from preferences, with
	 * no copy in memory.
	 */
	public void setBindPhone(String bindPhone){
		if (TextUtils.isEmpty(bindPhone)) {
			bindPhone = "";
		}
		bindPhone = bindPhone.trim();
		mPreferences.edit().putString(BIND_PHONE_KEY, bindPhone).commit();		
	}
	
	public String getBindPhone(){
		return mPreferences.getString(BIND_PHONE_KEY, "");
	}
	
	/**
	 * A CChong account counts as bound whatever the flag says.
	 */
	public boolean isHasBindPhone() {
		return mAccountType == AccountType.CChong_ACCOUNT || mHasBindPhone;
	}
	
	public boolean isHasFree() {
		return mHasFree;
	}
	
	public void setHasFree(boolean hasFree) {
		mHasFree = hasFree;
	}
	
	public void setNick(String nick) {
		this.mNick = nick;
	}

	/**
	 * Returns the display name, not mNick; it gives "" when the display name is null or empty.
	 */
	public String getNick() {
		if (!TextUtils.isEmpty(mDisplayName)) {
			return mDisplayName;
		}
		return "";
	}

	public boolean isLoggedIn() {
		return mIsLoggedIn;
	}

	public void setVipButtonText(String vipButtonText) {
		this.mVipButtonText = vipButtonText;		
	}

	public void setVipTimeRange(String vipTimeRange) {
		this.mVipTimeRange = vipTimeRange;
	}

	public String getVipTimeRange() {
		return mVipTimeRange;
	}

	public String getVipButtonText() {
		return mVipButtonText;
	}

	/**
	 * These checks call equals on the stored strings, so setVipType and setVipStatus must not be
	 * given null.
	 */
	public boolean isVipAlipay() {
		return mVipType.equals(VipType.ALIPAY);
	}
	
	public boolean isVipTelecom() {
		return mVipType.equals(VipType.TELECOM);
	}
	
	public boolean isVipUnicom() {
		return mVipType.equals(VipType.UNICOM);
	}
	
	public boolean isVip() {
		return mVipStatus.equals(VipStatus.VIP);
	}

	public boolean isVipExpire() {
		return mVipStatus.equals(VipStatus.EXPIRE_VIP);
	}
	
	public boolean isNotVip() {
		return mVipStatus.equals(VipStatus.NOT_VIP);
	}
	
	public void setVipStatus(String vipStatus) {
		mVipStatus = vipStatus;
		mPreferences.edit().putString(VIP_STATUS, mVipStatus).commit();
	}
	
	public void setVipType(String vipType) {
		mVipType = vipType;
		mPreferences.edit().putString(VIP_TYPE, mVipType).commit();
	}

	public boolean isShowWearableEquip() {
		return mShowWearableEquip;
	}
	
	/**
	 * The same cookie string is set for both the online host and the main host, and sync flushes
	 * it when a CookieSyncManager exists.
	 */
	protected void syncWapCookie() {
		if (!TextUtils.isEmpty(mCookie)) {
			CookieManager cm = CookieManager.getInstance();
			cm.setAcceptCookie(true);
			cm.setCookie(HostConfig.getInstance(mContext).onlineHost(), mCookie);
			cm.setCookie(HostConfig.getInstance(mContext).mainHost(), mCookie);
			CookieSyncManager syncManager = CookieSyncManager.getInstance();
			if (syncManager != null) {
				syncManager.sync();
			}
		}
	}
	
	/**
	 * Saves today as the last active day, so the next launch within seven days starts with the
	 * flag true, and starts the replies pull at once.
	 */
	public void appendProblem() {
		mAppendedProblemToday = true;
		mPreferences.edit().putString(LAST_ACTIVE_DAY_KEY, getDateFormat().format(new Date())).commit();
		SV.startService(mContext, "replies_pull");
	}
	
	public boolean hasProblemOperationToday() {
		return mAppendedProblemToday;
	}
}
