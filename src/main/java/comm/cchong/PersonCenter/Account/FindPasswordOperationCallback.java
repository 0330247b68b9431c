/*
 * Reports the outcome of a password-reset request to FindPasswordActivity. On success it toasts
 * that the link was sent, dismisses the "submitting" dialog and closes the screen, without reading
 * the result data. On failure it dismisses the dialog and toasts the exception text, leaving the
 * screen open for another try.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class FindPasswordOperationCallback implements OperationCallback {
	FindPasswordOperationCallback(FindPasswordActivity findpasswordactivity) {
		activity = findpasswordactivity;
	}

	final FindPasswordActivity activity;

	@Override
	public final void operationExecutedSuccess(ApiRequest uploadrequest,
			RequestResult requestresult) {
		activity.showToast(R.string.pass_link_sent);
		activity.dismissDialog("submitting");
		activity.finish();
	}

	@Override
	public final void operationExecutedFailed(ApiRequest uploadrequest,
			Exception exception) {
		activity.dismissDialog("submitting");
		activity.showToast(exception.toString());
	}
}
