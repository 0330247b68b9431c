/*
 * Builds a GET query that sets a user's photo value, sending the username and password with it.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class ModifyPhotoRequest extends GetRequest {

	private String mUsername;
	private String mPassword;
	private String mPhoto;

	public ModifyPhotoRequest(String username, String password, String photo, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mPhoto = photo;
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=modify_photo&username=%s&password=%s&photo=%s";
		// The photo string goes in exactly as passed, unlike the nickname, which its own request
		// encodes.
		return String.format(str, mUsername, URLEncoder.encode(mPassword), mPhoto);
	}
}
