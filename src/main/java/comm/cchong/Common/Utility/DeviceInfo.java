/*
 * Collects device identifiers once per process and serves them through getters. The constructor
 * reads each persistent identifier from the "deviceid" preferences file, asks the system only when
 * the stored value is empty, and saves non-empty results so later constructions reuse them. It
 * then derives a client id from build fields and the device id. Screen size and density are not
 * measured here. Connection type, installed packages and SIM state are queried live on each call.
 */
package comm.cchong.Common.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import comm.cchong.cctool.CCNativeTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public final class DeviceInfo {
	private final String DEVICE_PREF = "deviceid";
	private static DeviceInfo utility;
	private String deviceId = null;
	private String mIMSI = "";
	private String secureId = null;
	private String macAddress = null;
	private String sdcardId = null;
	private String phoneNum = null;
	private String installTime = null;
	/**
	 * These stay 0, 0 and 1.0 until setScreenResolution and setScreenDensity are called.
	 */
	private int screenHeight = 0;
	private int screenWidth = 0;
	private float screenDensity = 1.0f;
	private Context mContext = null;
	private String mClientId = "";

	/**
	 * Creates the shared instance lazily and without locking, so the context of the first caller
	 * is kept for all later queries.
	 */
	public static DeviceInfo getInstance(Context context) {
		if (utility == null)
			utility = new DeviceInfo(context);
		return utility;
	}

	public DeviceInfo(Context ctx) {
		initialize(ctx);
	}

	private void initialize(Context ctx) {
		mContext = ctx;
		TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		SharedPreferences pref = ctx.getSharedPreferences(DEVICE_PREF, 0);
		// Each identifier follows one pattern: a stored preference wins; otherwise the system
		// value is fetched and written back only when non-empty, so an empty result is retried on
		// the next construction.
		if (pref.contains("deviceId")) {
			deviceId = pref.getString("deviceId", "");
		}
		if (TextUtils.isEmpty(deviceId)) {
			deviceId = tm.getDeviceId();
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "";
			} else {
				pref.edit().putString("deviceId", deviceId).commit();
			}
		}
		if (pref.contains("imsi")) {
			mIMSI = pref.getString("imsi", "");
		}
		if (TextUtils.isEmpty(mIMSI)) {
			// Unlike the other identifiers, the IMSI is written back even when the system returns
			// nothing, and it may stay null; the carrier checks below guard with
			// TextUtils.isEmpty.
			mIMSI = tm.getSubscriberId();
			pref.edit().putString("imsi", mIMSI).commit();
		}
		// The phone number is never cached and is normalised from null to an empty string.
		phoneNum = tm.getLine1Number();
		if (phoneNum == null) {
			phoneNum = "";
		}
		if (pref.contains("secureId")) {
			secureId = pref.getString("secureId", "");
		}
		if (TextUtils.isEmpty(secureId)) {
			secureId = Secure.getString(ctx.getContentResolver(), Secure.ANDROID_ID);
			if (TextUtils.isEmpty(secureId)) {
				secureId = "";
			} else {
				pref.edit().putString("secureId", secureId).commit();
			}
		}
		if (pref.contains("installTime")) {
			installTime = pref.getString("installTime", "");
		}
		if (TextUtils.isEmpty(installTime)) {
			// The first construction records the current epoch milliseconds as a decimal string,
			// and later constructions return that stored value.
			installTime = String.format("%d", System.currentTimeMillis());
			if (TextUtils.isEmpty(installTime)) {
				installTime = "";
			} else {
				pref.edit().putString("installTime", installTime).commit();
			}
		}
		if (pref.contains("macAddress")) {
			macAddress = pref.getString("macAddress", "");
		}
		if (TextUtils.isEmpty(macAddress)) {
			WifiManager wifiMgr = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifiMgr.getConnectionInfo();
			macAddress = info.getMacAddress();
			if (TextUtils.isEmpty(macAddress)) {
				macAddress = "";
			} else {
				pref.edit().putString("macAddress", macAddress).commit();
			}

		}
		File cardFile = new File("/sys/block/mmcblk0/device/cid"); // some blocking IO
		if (cardFile.exists()) {
			try {
				BufferedReader reader = new BufferedReader(new FileReader(cardFile));
				char[] buff = new char[100];
				reader.read(buff);
				sdcardId = new String(buff);
			} catch (IOException e) {
				e.printStackTrace();
				sdcardId = "";
			}
		}
		// This must run last because getDeviceId falls back to macAddress, which is only filled in
		// above.
		setClientId();
	}

	private void setClientId() {
		String[] ids = { Build.BOARD, Build.BRAND, getDeviceId(), Build.DEVICE, Build.DISPLAY, Build.FINGERPRINT, Build.HARDWARE, Build.HOST, Build.MODEL, Build.PRODUCT };
		mClientId = CCNativeTool.encode(ids);
	}

	public String getClientId() {
		return mClientId;
	}

	/**
	 * Maps the active network to "wifi", "2G", "3G" or "none". Both a missing active network and a
	 * type that is neither Wi-Fi nor mobile yield "none".
	 */
	public String getConnectionType() {
		ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
		if (networkinfo != null) {
			if (networkinfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return "wifi";
			} else if (networkinfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (networkinfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_1xRTT:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_CDMA:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_EDGE:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_GPRS:
					return "2G";
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_HSPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_UMTS:
					return "3G";
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
					return "2G";
				// Any mobile subtype not listed above, LTE included, is reported as "2G".
				default:
					return "2G";
				}
			} else {
				return "none";
			}
		} else {
			return "none";
		}
	}

	public String getDeviceId() {
		// Falls back to the Wi-Fi MAC address, which may itself be empty when neither value was
		// available.
		if (TextUtils.isEmpty(deviceId)) { // 采用mac地址
			return macAddress;
		} else {
			return deviceId;
		}
	}

	public String getImsi() {
		return mIMSI;
	}

	public String getInstallTime() {
		return installTime;
	}

	public String getMacAddress() {
		return macAddress;
	}

	// return semicolon(;) separated package names
	public String getPackages() {
		// Joins each installed application's processName, so two apps give "a;b".
		PackageManager pm = mContext.getPackageManager();
		List<ApplicationInfo> installed = pm.getInstalledApplications(0);
		StringBuilder builder = new StringBuilder();
		for (ApplicationInfo info : installed) {
			if (builder.length() != 0) {
				builder.append(";");
			}
			builder.append(info.processName);
		}
		return builder.toString();
	}

	public String getPhoneNumber() {
		return phoneNum;
	}

	public String getSDCardId() {
		return sdcardId;
	}

	public float getScreenDensity() {
		return screenDensity;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public String getScreenResolution() {
		// Height comes first, so height 1920 and width 1080 format as "1920x1080".
		return String.format("%dx%d", screenHeight, screenWidth);
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public String getSecureId() {
		return secureId;
	}

	public boolean isChinaMobile() {
		// Compares the IMSI's leading five digits with fixed prefixes. A null or empty IMSI makes
		// all three carrier checks false, and therefore isMobileAvailable as well.
		return !TextUtils.isEmpty(mIMSI) && (mIMSI.startsWith("46000") || mIMSI.startsWith("46002") || mIMSI.startsWith("46007"));
	}

	public boolean isChinaTelecom() {
		return !TextUtils.isEmpty(mIMSI) && (mIMSI.startsWith("46003") || mIMSI.startsWith("46005"));
	}

	public boolean isChinaUnicom() {
		return !TextUtils.isEmpty(mIMSI) && (mIMSI.startsWith("46001") || mIMSI.startsWith("46006"));
	}

	public boolean isMobileAvailable() {
		return isChinaTelecom() || isChinaMobile() || isChinaUnicom();
	}

	public boolean isSimCardExist() {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// Any SIM state other than ABSENT counts as present, including unknown or locked.
		return tm.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
	}

	public void setScreenDensity(float screenDensity) {
		this.screenDensity = screenDensity;
	}

	public void setScreenResolution(int screenHeight, int screenWidth) {
		this.screenHeight = screenHeight;
		this.screenWidth = screenWidth;
	}
}
