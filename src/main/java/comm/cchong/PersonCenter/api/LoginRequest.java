/*
 * Builds a login GET query from a username and password. The JSON reply becomes a LoginResult
 * wrapped in a RequestResult, the same result type RegisterRequest produces.
 */
package comm.cchong.PersonCenter.api;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class LoginRequest extends GetRequest {

	private String mUsername;
	private String mPassword;

	public LoginRequest(String username, String password, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=userLogin&username=%s&password=%s";
		// Only the password passes through URLEncoder; the username is placed in the query
		// unchanged.
		return String.format(str, mUsername, URLEncoder.encode(mPassword));
	}

	/**
	 * The reply string is handed to LoginResult.fromJSONString.
	 */
	@Override
	protected RequestResult parseResponseString(Context context, String jstring) {
		return new RequestResult(
				new LoginResult().fromJSONString(jstring));
	}
}
