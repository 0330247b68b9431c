/*
 * Reports one usage entry for a device by GET to /pub/usage with deviceID and entity query
 * parameters, and ignores the reply.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 后台接口:/pub/usage
 */
public final class UsageReportRequest extends GetRequest {
	// 输入参数
	private String mEntryName;
	private String mDeviceID;

	public UsageReportRequest(String deviceID, String entryName, OperationCallback callback) {
		super(callback);
		mEntryName = entryName;
		mDeviceID = deviceID;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		// Both values are appended without encoding; ("d1", "home") gives
		// "/pub/usage?deviceID=d1&entity=home".
		return "/pub/usage?deviceID=" + mDeviceID + "&entity=" + mEntryName;
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// The reply is not read; the result is always null.
		return null;
	}
}
