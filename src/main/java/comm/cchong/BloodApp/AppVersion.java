package comm.cchong.BloodApp;

import comm.cchong.BloodAssistant.net.HostConfig;

public final class AppVersion {
	public static final String APPID = "BodyCheckPal";
    private static final int APP_MAJOR_VERSION = 2;
    private static final int APP_MINI_VERSION = 1;
    private static final int APP_MINOR_VERSION = 4;

	/**
	 * API numbers copy the app numbers, so app and API strings always match.
	 */
	public static final int API_MAJOR_VERSION  = APP_MAJOR_VERSION;
	public static final int API_MINI_VERSION = APP_MINI_VERSION;
	public static final int API_MINOR_VERSION = APP_MINOR_VERSION;
	public static final int BUILD_NUMBER = 160304;

	/**
	 * Formats major, minor, then mini, so 2, 1, 4 and build 160304 give "Build 2.4.1.160304".
	 */
	public static String getAppVersion() {
		return String.format("Build %d.%d.%d.%d", APP_MAJOR_VERSION, APP_MINOR_VERSION, APP_MINI_VERSION, BUILD_NUMBER);
	}

	public static String getApiVersion() {
		return String.format("Build %d.%d.%d.%d", API_MAJOR_VERSION, API_MINOR_VERSION, API_MINI_VERSION, BUILD_NUMBER);
	}

	public static String getVendoredAppVersion() {
		return String.format("Build %d.%d.%d.%d %s", APP_MAJOR_VERSION, APP_MINOR_VERSION, APP_MINI_VERSION, BUILD_NUMBER, HostConfig.Vendor);
	}

	/**
	 * Same order without the build, e.g. "2.4.1"; this is what gets stored after a device-info
	 * post succeeds.
	 */
	public static String getShortAppVersion() {
		return String.format("%d.%d.%d", APP_MAJOR_VERSION, APP_MINOR_VERSION, APP_MINI_VERSION);
	}

	public static String getShortApiVersion() {
		return String.format("%d.%d.%d", API_MAJOR_VERSION, API_MINOR_VERSION, API_MINI_VERSION);
	}
}
