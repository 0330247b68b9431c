/*
 * Issues GET /api/daily_request/ with the device's line-1 phone number as a query parameter, and
 * parses the JSON reply into a ConsultConfig.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.ConsultConfig;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台接口:/api/daily_request/
 */
public final class DailyRequest extends GetRequest {

	public DailyRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
        // getContext() must already be set when the URL is built. A null or empty number is sent
        // as "unknown", and any other number is appended without encoding.
        String phoneNumber = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
        return "/api/daily_request/?phone=" + (TextUtils.isEmpty(phoneNumber) ? "unknown" : phoneNumber);
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		ConsultConfig ret = new ConsultConfig();
		try {
			// A JSON error is only printed. The ConsultConfig is still wrapped and returned, so
			// the result is never null.
			ret.fromJSONObject(new JSONObject(response));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestResult(ret);
	}
}
