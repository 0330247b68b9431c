/*
 * Reads this device's push settings. The query names the Android platform, the device id and the
 * default setting, and the reply's three booleans fill a PushSettings.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取推送设置请求，获取关于推送的各种设置信息。
 * 
 * */
final public class PushSettingsRequest extends GetRequest {
	// 是否默认为推送开启
	private boolean mDefaultSetting = false;

	public PushSettingsRequest(boolean setting, OperationCallback callback) {
		super(callback);
		mDefaultSetting = setting;
	}

	@Override
	public final String buildUrlQuery() {
		DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
		// A default setting of true makes the query end in &default=true; false gives
		// &default=false.
		return String.format("/api/user_push_info/?platform=android&device_id=%s&default=%s",
				deviceInfo.getDeviceId(), mDefaultSetting == true ? "true" : "false");
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String text) {
		PushSettings setResult = new PushSettings();
		try {
			// All three keys must be present as booleans. Otherwise the whole result wraps null
			// instead of a partial PushSettings.
			JSONObject obj = new JSONObject(text);
			setResult.isRevDocPush = obj.getBoolean("doctor_push");
			setResult.isRevNewsPush = obj.getBoolean("news_push");
			setResult.isRevShortNewsPush = obj.getBoolean("short_news_push");
		} catch (JSONException e) {
			setResult = null;
		}
		return new RequestResult(setResult);
	}
}
