/*
 * Builds a GET query that updates a user's age and sex, sending the username and password with it.
 * Result handling is left to whatever GetRequest provides, since nothing here overrides it.
 */
package comm.cchong.PersonCenter.api;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class ModifyAgeSexRequest extends GetRequest {

	private String mUsername;
	private String mPassword;
	private String mAge;
	private String mSex;

	public ModifyAgeSexRequest(String username, String password, String age, String sex, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mAge = age;
		mSex = sex;
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=modify_age_sex&username=%s&password=%s&age=%s&sex=%s";
		// Age and sex are strings inserted without encoding; only the password is URL-encoded.
		return String.format(str, mUsername, URLEncoder.encode(mPassword), mAge, mSex);
	}
}
