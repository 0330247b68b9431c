/*
 * Fetches by GET the feedback conversation for a device id and turns its JSON into a
 * ProblemDetail.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台接口:/api/v4/feedback/detail/
 */
public final class FeedbackDetailRequest extends GetRequest {
	// 输入参数
	private String deviceId;

	public FeedbackDetailRequest(String deviceId, OperationCallback callback) {
		super(callback);
		this.deviceId = deviceId;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		// The device id is inserted as given, without URL encoding.
		return String.format("/api/v4/feedback/detail/?device_id=%s", this.deviceId);
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		ProblemDetail ret = null;
		try {
			// 响应经过两次URL编码
			String temp = URLDecoder.decode(URLDecoder.decode(response));
			JSONObject json = new JSONObject(temp);
			ret = new ProblemDetail().fromJSONObject(json);
		} catch (JSONException e) {
			ret = null;
		}
		return new RequestResult(ret);
	}
}
