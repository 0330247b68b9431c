package comm.cchong.BloodApp;

import android.content.Context;
import android.os.Build;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.GenericRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.Utility.RsaCodec;
import comm.cchong.G7Annotation.Network.Http.G7HttpMethod;

public final class DeviceInfoReporter {

	/**
	 * Same text as the preference key DeviceInfoSendCallback writes on success; the two must stay
	 * identical.
	 */
	private static final String DEVICE_INFO_SEND = "deviceinfosend";

	private static String getParam(final Context context) {
		final DeviceInfo device_handler = DeviceInfo.getInstance(context);

        // Fully qualified because the imported DeviceInfo is the utility class that supplies the
        // values below.
        final comm.cchong.BloodApp.DeviceInfo deviceInfo = new comm.cchong.BloodApp.DeviceInfo() ;

        deviceInfo.board = Build.BOARD;
        deviceInfo.brand = Build.BRAND;
        deviceInfo.display = Build.DISPLAY;
        deviceInfo.fingerprint = Build.FINGERPRINT;
        deviceInfo.hardware = Build.HARDWARE;
        deviceInfo.host = Build.HOST;
        deviceInfo.model = Build.MODEL;
        deviceInfo.product = Build.PRODUCT;
        deviceInfo.manufacturer = Build.MANUFACTURER;
        deviceInfo.sdk = Build.VERSION.SDK;
        deviceInfo.release = Build.VERSION.RELEASE;

        deviceInfo.clientId = device_handler.getClientId();
        deviceInfo.imei = device_handler.getDeviceId();
        deviceInfo.network = device_handler.getConnectionType();
        deviceInfo.operator = device_handler.getImsi();
        deviceInfo.resolution = device_handler.getScreenResolution();
        deviceInfo.packages = device_handler.getPackages();
        deviceInfo.density = String.valueOf(device_handler.getScreenDensity());

        // The whole serialized object is RSA-encrypted into one string, which becomes the single
        // "info" POST value.
        return RsaCodec.encrypt(deviceInfo.toString());
	}
	
	private static RequestScheduler getScheduler(final Context context) {
		return new RequestScheduler(context);
	}
	
	private static String getUrl() {
		return "/api/android/device_info/";
	}
	
	public static boolean hasSend(final Context context) {
		if ( context.getResources().getBoolean(R.bool.on_test) ) {
			return false;
		}
		
		return false ;
	}

	/**
	 * Posts whenever hasSend returns false. The callback records the short app version on success
	 * and nothing on failure.
	 */
	public static void sendDeviceInfo(final Context context) {
		if ( !hasSend(context) ) {
			// key/value pairs of the POST body
			final String[] params = new String[] { "info", getParam(context) };

			getScheduler(context).sendOperation(
					new GenericRequest(getUrl(), null, params, G7HttpMethod.POST, new DeviceInfoSendCallback(context)));
		}
	}
}
