/*
 * Posts a phone number under the key "username" to a fixed absolute URL with Action=Forget, and
 * ignores the reply.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 后台接口:/api/do.php
 */
public final class ForgetPasswordRequest extends PostRequest {
	// 输入参数
	private String phone;

	public ForgetPasswordRequest(String phone, OperationCallback callback) {
		super(callback);
		this.phone = phone;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		// A full URL, unlike the relative paths returned by most requests here.
		return "http://www.health-app.example/api/do.php?Action=Forget";
	}

	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		return new String[] {"username", phone
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// The reply is not read; the result is always null.
		return null;
	}
}
