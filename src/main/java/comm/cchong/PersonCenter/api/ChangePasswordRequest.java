/*
 * Sends a password change for a user as a GET query carrying the current and new password. The
 * JSON reply is parsed into a StatusResult and wrapped in a RequestResult.
 */
package comm.cchong.PersonCenter.api;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class ChangePasswordRequest extends GetRequest {

	private String mUsername;
	private String mPassword;
	private String mNewPassword;

	public ChangePasswordRequest(String username, String password, String newpassword, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mNewPassword = newpassword;
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=userChangePassword&username=%s&password=%s&new_password=%s";
		// Both passwords are URL-encoded at build time; the username is inserted as given.
		return String.format(str, mUsername, URLEncoder.encode(mPassword), URLEncoder.encode(mNewPassword));
	}

	/**
	 * Replaces the base parsing so the reply string is read by StatusResult.fromJSONString before
	 * being wrapped.
	 */
	@Override
	protected RequestResult parseResponseString(Context context, String jstring) {
		return new RequestResult(
				new StatusResult().fromJSONString(jstring));
	}
}
