/*
 * Posts a new account's username and password, sending the password twice as password1 and
 * password2.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

/**
 * 注册用户请求。输入用户名和密码后，将会进行用户注册工作
 * 
 * */
final public class RegisterRequest extends PostRequest {

	private String username;
	private String password;
	
	public RegisterRequest(String username, String password, OperationCallback callback) {
		super(callback);
		this.username = username;
		this.password = password;
	}

	/**
	 * Leaves username and password null, so getPostData puts null into both value slots.
	 */
	public RegisterRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {
		return "/api/accounts/register_ex/";
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String content) {
		// Returns null instead of a RequestResult, so the response body is never parsed.
		return null;
	}

	@Override
	protected final String[] getPostData() {
		return new String[] { "username", username, "password1", password,
				"password2", password };
	}
}
