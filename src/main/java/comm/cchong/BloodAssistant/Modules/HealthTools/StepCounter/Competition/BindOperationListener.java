/*
 * Callback for a bind request made on behalf of a PedometerCompetitionFragment. Either outcome
 * first hides the fragment's loading dialog. A failure then shows the exception's toString text as
 * a toast, and a success hands control to bindSucceed.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class BindOperationListener implements OperationCallback {
	final PedometerCompetitionFragment fragment;

	BindOperationListener(PedometerCompetitionFragment pedometercompetitionfragment) {
		fragment = pedometercompetitionfragment;
	}

	public final void operationExecutedFailed(ApiRequest request, Exception exception) {
		fragment.dismissDialogLoading();
		fragment.showToast(exception.toString());
	}

	public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult) {
		fragment.dismissDialogLoading();
		fragment.bindSucceed();
	}
}
