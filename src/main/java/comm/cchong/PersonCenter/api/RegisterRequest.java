/*
 * Registers a user through a GET query and parses the reply as a LoginResult, as a login does.
 * Four constructors accept progressively more fields. Fields left out keep their empty-string
 * defaults, so every slot of the query still gets a value.
 */
package comm.cchong.PersonCenter.api;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class RegisterRequest extends GetRequest {
	/**
	 * The "" defaults make an omitted field send an empty parameter such as usertype= instead of
	 * the text "null" that String.format would write for a null.
	 */
	private String mUsername = "";
	private String mPassword = "";
	private String mUserType = "";
	private String mNickname = "";
	private String mUserFace = "";

	public RegisterRequest(String username, String password,
			OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
	}

	public RegisterRequest(String username, String password, String usertype,
			OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mUserType = usertype;
	}

	public RegisterRequest(String username, String password, String usertype,
			String nickname, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mUserType = usertype;

		// The nickname is URL-encoded at construction; the user type is stored as given.
		mNickname = URLEncoder.encode(nickname);
	}

	public RegisterRequest(String username, String password, String usertype,
			String nickname, String userface, OperationCallback callback) {
		super(callback);
		mUsername = username;
		mPassword = password;
		mUserType = usertype;

		mNickname = URLEncoder.encode(nickname);
		// The user face is encoded here too, so buildUrlQuery inserts both encoded values
		// unchanged.
		mUserFace = URLEncoder.encode(userface);
	}

	@Override
	public String buildUrlQuery() {
		String str = "https://www.health-service.example/api/do_v2.php?Action=userRegister&username=%s&password=%s&usertype=%s&nickname=%s&userface=%s";
		// The password is the only value encoded at build time; nickname and user face were
		// already encoded by the constructors.
		return String.format(str, mUsername, URLEncoder.encode(mPassword), mUserType, mNickname,
				mUserFace);
	}

	/**
	 * The registration reply is read with LoginResult, the same parser LoginRequest uses.
	 */
	@Override
	protected RequestResult parseResponseString(Context context, String jstring) {
		return new RequestResult(
				new LoginResult().fromJSONString(jstring));
	}
}
