/*
 * Builds a GET query that sets a user's nickname, sending the username and password with it. The
 * nickname is encoded once when the request is created.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class ModifyNicknameRequest extends GetRequest {

	private String mUsername;
	private String mPassword;
	private String mNickname;

	public ModifyNicknameRequest(String username, String password, String nickname, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		// Encoding happens here rather than in buildUrlQuery, so it must not be encoded again
		// there; e.g. "A B" becomes "A+B".
		mNickname = URLEncoder.encode(nickname);
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=modify_nickname&username=%s&password=%s&nickname=%s";
		return String.format(str, mUsername, URLEncoder.encode(mPassword), mNickname);
	}
}
