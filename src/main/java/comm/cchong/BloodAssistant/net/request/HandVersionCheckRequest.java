/*
 * Posts the app's short API version to a fixed version-check URL with Action=CheckVersionHand, and
 * maps the JSON reply onto HandVersionInfo through fromJSONString.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 后台接口:/api/do_version.php
 */
public final class HandVersionCheckRequest extends PostRequest {
	// 输入参数
	private String phone;

	public HandVersionCheckRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		return "http://www.health-app.example/api/do_version.php?Action=CheckVersionHand";
	}
	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		// The version is read from AppVersion each time the body is built.
		return new String[] {"version", AppVersion.getShortApiVersion()
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// Fields are filled by key according to their JSONDict annotations.
		HandVersionInfo profile = new HandVersionInfo().fromJSONString(response);
		return new RequestResult(profile);
	}
}
