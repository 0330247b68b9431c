/*
 * Copies the push switches returned by PushSettingsRequest into DeviceSettings, whose setters also
 * commit them to preferences. Failures leave the current switches unchanged.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.PushSettings;

final class PushInfoCallback implements OperationCallback {
	final DeviceSettings settings;

	PushInfoCallback(DeviceSettings setting) {
		this.settings = setting;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest paramApiRequest,
	                                          Exception paramException) {
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest paramApiRequest,
	                                           RequestResult paramRequestResult) {
		PushSettings localPushSettings = (PushSettings) paramRequestResult
				.getData();
		// A response with no data is routed to the empty failure handler, so nothing is saved.
		if (localPushSettings == null) {
			operationExecutedFailed(paramApiRequest, null);
		} else {
			// isRevDocPush feeds the data-sync switch, isRevNewsPush the health-plan switch and
			// isRevShortNewsPush the team-message switch.
			this.settings.setIsDataSync1(localPushSettings.isRevDocPush);
			this.settings.setIsHealthPlanPush1(localPushSettings.isRevNewsPush);
			this.settings.setIsTeamMessagePush1(localPushSettings.isRevShortNewsPush);
		}
	}
}
