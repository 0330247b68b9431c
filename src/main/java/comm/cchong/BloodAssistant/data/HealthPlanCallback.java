/*
 * Stores the plan list returned by the push-messages request in HealthPlanPushManager and clears
 * the "phpc" change flag. Later getRemoteData calls skip the request until that flag is set again.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodAssistant.program.HealthPlan;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import java.util.ArrayList;

final class HealthPlanCallback implements OperationCallback {

	final HealthPlanPushManager manager;
	final Context context;

	HealthPlanCallback(HealthPlanPushManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	/**
	 * Does nothing on failure, leaving the flag as it was, so the next getRemoteData call asks
	 * again.
	 */
	@Override
	public final void operationExecutedFailed(final ApiRequest request,
	                                          final Exception ex) {
	}

	@Override
	public final void operationExecutedSuccess(final ApiRequest request,
	                                           final RequestResult result) {
		ArrayList<HealthPlan> list = (ArrayList<HealthPlan>) result.getData();
		manager.setLocalData(list);
		HealthPlanPushManager.setHasChange(context, false);
	}
}
