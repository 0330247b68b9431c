/*
 * Adapts a network OperationCallback to the static login handlers of LoginActivity40_V2. It passes
 * along the G7Activity given at construction, so any G7Activity can receive login results, not
 * only a LoginActivity40_V2. The request argument is ignored on both paths.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.G7Annotation.Activities.G7Activity;

final class G7LoginOperationCallback implements OperationCallback {
	G7LoginOperationCallback(G7Activity g7activity) {
		activity = g7activity;
	}

	final G7Activity activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		LoginActivity40_V2.onLoginSucceeded(activity,requestresult);
	}

	@Override
	public final void operationExecutedFailed(ApiRequest uploadrequest,
			Exception exception) {
		LoginActivity40_V2.onLoginFailed(activity,exception);
	}
}
