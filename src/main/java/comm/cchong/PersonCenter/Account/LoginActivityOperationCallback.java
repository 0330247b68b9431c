/*
 * Routes login results back to the LoginActivity40 that created it: onLoginSucceeded gets the
 * result and onLoginFailed gets the exception. Overrides in subclasses, such as
 * ThirdPartyLoginActivity's onLoginFailed, therefore take effect. The request argument is not
 * used.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class LoginActivityOperationCallback implements OperationCallback {
	LoginActivityOperationCallback(LoginActivity40 loginactivity) {
		activity = loginactivity;
	}

	final LoginActivity40 activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		activity.onLoginSucceeded(requestresult);
	}

	@Override
	public final void operationExecutedFailed(ApiRequest uploadrequest,
			Exception exception) {
		activity.onLoginFailed(exception);
	}
}
