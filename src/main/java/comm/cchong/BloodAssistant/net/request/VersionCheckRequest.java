/*
 * Posts the short API version, a package name taken from BloodApp.getFuck, and a fixed "china"
 * origin to a version-check URL with Action=CheckVersion. The JSON reply is mapped onto
 * VersionInfo.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 后台接口:/api/do_version.php
 */
public final class VersionCheckRequest extends PostRequest {
	// 输入参数
	private String phone;

	public VersionCheckRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		return "http://www.health-app.example/api/do_version.php?Action=CheckVersion";
	}
	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		// All values are read each time the body is built, not when the request is constructed.
		return new String[] {"version", AppVersion.getShortApiVersion(),
				"package_name", BloodApp.getInstance().getFuck(),
				"user_from", "china"
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// fromJSONString fills the fields by the keys named in their JSONDict annotations.
		VersionInfo profile = new VersionInfo().fromJSONString(response);
		return new RequestResult(profile);
	}
}
