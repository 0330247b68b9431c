/*
 * Posts a subscribe flag for one info channel to /api/info_channel/<id>/subscribe/, together with
 * the platform, the device id and course-channel info. The "success" flag in the reply is read
 * into a SubscribeResult.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台接口:/api/info_channel/%d/subscribe/
 */
public final class SubscribeChannelRequest extends PostRequest {
	// 输入参数
	private int id;
	/**
	 * Sent as its decimal string; for example, 1 is sent as "1".
	 */
	private int subscribe;
	private String courseChannelInfo;

	public SubscribeChannelRequest(int id, String courseChannelInfo, int subscribe, OperationCallback callback) {
		super(callback);
		this.id = id;
		this.subscribe = subscribe;
		this.courseChannelInfo = courseChannelInfo;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		// For example, id 5 gives "/api/info_channel/5/subscribe/".
		return String.format("/api/info_channel/%d/subscribe/", id);
	}

	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		return new String[] {
				"subscribe", String.valueOf(subscribe),
				"platform", "android",
				"device_id", DeviceInfo.getInstance(context).getDeviceId(),
				"course_channel_info", TextUtils.isEmpty(courseChannelInfo) ? "" : courseChannelInfo
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		SubscribeResult result = new SubscribeResult();
		try {
			JSONObject json = new JSONObject(response);
			// success stays false when the key is missing or the reply is not JSON.
			if(json.has("success")) result.success = json.getBoolean("success");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestResult(result);
	}
}
