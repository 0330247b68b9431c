/*
 * Keeps one shared configuration object holding the API, image, share, SSL and main host strings,
 * plus a query string of app and device statistics. getInstance creates the object on its first
 * call. The constructor reads the on_test boolean resource and passes its inverse to switchHost,
 * so a non-test build gets the online hosts; it then calls initStatInfo. Static helpers turn
 * relative media paths into image and thumbnail paths. chooseNextHost advances a static counter
 * that wraps after 20.
 */
package comm.cchong.BloodAssistant.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;

/**
 *  API服务器地址与统计参数
 */
public final class HostConfig {
	public static final int DownloadTimeOut = 9000;
	private static HostConfig mInstance = null;
	/**
	 * Advanced only by chooseNextHost, which keeps it in the range 0 to 19.
	 */
	private static int hostId = 0;
	public static final String DEFAULT_VENDOR = "ziyou";
	/**
	 * Static and mutable, so every caller sees the last value written. initStatInfo replaces it
	 * with the first line of the vendor.txt asset when that line is non-empty, and restores the
	 * default when the asset can't be read.
	 */
	public static String Vendor = DEFAULT_VENDOR;
	/**
	 * Read once from the on_test resource. It chooses the test or online host set and decides what
	 * onlineWebHost returns.
	 */
	private boolean mOnTest = false;
	private String mHost = null;
	private String mMainHost = null;
	private String mImageHost = null;
	private String mShareHost = null;
    private String mSslHost = null;

	private String mStatInfo = null;
	private HostConfig(Context context) {
		mOnTest = context.getResources().getBoolean(R.bool.on_test);
		switchHost(context, !mOnTest);

		initStatInfo(context);
	}

	public static void chooseNextHost(){
		hostId ++;
		// Wraps at 20: for example, 19 becomes 20, which is reset to 0.
		if (hostId >= 20){
			hostId = 0;
		}
	}

	public static HostConfig getInstance(Context context) {
		// Only the first caller's Context is used to read resources; the context passed on later
		// calls is ignored.
		if (mInstance == null)
			mInstance = new HostConfig(context);
		return mInstance;
	}

	public static String getLocalMediaFileName(String uriPath) {
		// Prefixes "." to the URL-encoded path, so "a/b.jpg" becomes ".a%2Fb.jpg", a single name
		// with no slashes.
		return "." + URLEncoder.encode(uriPath);
	}
	
	public final String getStatInfo() {
		return mStatInfo;
	}

	private static final String MediaPath= "/media/";
	public static String getMediaImageThumbUrl(String url){
		String thumbUrl;
		if(url.startsWith("http://") || url.startsWith("https://")){
			int last = url.lastIndexOf("/");
			thumbUrl = String.format("%ss_%s", url.substring(0, last + 1), url.substring(last + 1));	
		}else{
			int last = url.lastIndexOf("/");
			// Relative paths also get the "/media/" prefix, so "x/p.jpg" becomes
			// "/media/x/s_p.jpg". A path with no slash has lastIndexOf -1, so "p.jpg" becomes
			// "/media/s_p.jpg".
			thumbUrl = String.format("%s%ss_%s", MediaPath, url.substring(0, last + 1), url.substring(last + 1));
		}	
		return thumbUrl;
	}
	
	public static String getMediaImageUrl(String url){
		// Absolute http or https URLs pass through unchanged; any other string is treated as
		// relative to the media path.
		if(!url.startsWith("http://") && !url.startsWith("https://")){
			url = MediaPath + url;
		}
		return url;
	}

	/**
	 * The eleven %s slots are filled in order by initStatInfo. The vendor value is appended after
	 * the trailing "vendor=" rather than formatted in, so it is not URL-encoded.
	 */
	private static final String STAT_INFO_STR = "app=%s&platform=android&systemVer=%s&version=%s&app_ver=%s&imei=%s&device_id=%s&mac=%s&secureId=%s&installId=%s&phoneType=%s_by_%s&vendor=";

	public final void initStatInfo(Context context) {
		try {
			// Only the first line of vendor.txt is read. A null or empty line keeps the current
			// Vendor value.
			InputStream inputStream = context.getAssets().open("vendor.txt");
			BufferedReader br = new BufferedReader(new InputStreamReader(
					inputStream));
			String vendor = br.readLine();
			if (!TextUtils.isEmpty(vendor))
				Vendor = vendor;
			br.close();
		} catch (IOException e) {
			// Any read failure, including a missing asset, falls back to the default vendor.
			Vendor = DEFAULT_VENDOR;
		}

		DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
		// The device id fills both the imei and device_id slots. Model and manufacturer are joined
		// as "<model>_by_<manufacturer>".
		mStatInfo = String.format(STAT_INFO_STR, BloodApp.getInstance().appId(), Build.VERSION.RELEASE,
				URLEncoder.encode(AppVersion.getShortApiVersion()),
				URLEncoder.encode(AppVersion.getShortAppVersion()),
				URLEncoder.encode(deviceInfo.getDeviceId()),
				URLEncoder.encode(deviceInfo.getDeviceId()),
				URLEncoder.encode(deviceInfo.getMacAddress()),
				URLEncoder.encode(deviceInfo.getSecureId()),
				URLEncoder.encode(deviceInfo.getInstallTime()),
				URLEncoder.encode(Build.MODEL),
				URLEncoder.encode(Build.MANUFACTURER));
		mStatInfo += Vendor;
	}

	public final String mainHost(){
		return mMainHost;
	}

	public final String onlineHost() {
		return mHost;
	}

	public final String onlineImageHost() {
		return mImageHost;
	}


	public final String onlineShareHost() {
		return mShareHost;
	}

	public final String onlineWebHost() {
		// In test mode the web host is the same as the API host; otherwise it is a fixed literal
		// address.
		return mOnTest ? mHost : "http://www.health-app.example";
	}

    public final String sslHost() {
        return mSslHost;
    }

	public final void switchHost(Context context, boolean online) {
		// All five hosts are replaced together, so they always come from a single set, either
		// online or test.
		if (online) {
			mHost = context.getString(R.string.online_host);
			mImageHost = context.getString(R.string.online_img_host);
			mShareHost = context.getString(R.string.online_share_host);
            mSslHost = context.getString(R.string.online_ssl_host);
			mMainHost = context.getString(R.string.online_main_host);
		} else {
			mHost = context.getString(R.string.test_host);
			mImageHost = context.getString(R.string.test_img_host);
			mShareHost = context.getString(R.string.test_share_host);
            mSslHost = context.getString(R.string.test_ssl_host);
			mMainHost = context.getString(R.string.test_main_host);
		}
	}

}
