/*
 * Handles the reply to the step history request sent by UserAccount.login. A non-empty result is
 * converted into a StepRecord and handed to the file manager. Today's data is then rechecked, and
 * STEP_COUNTER_DATASET_CHANGED is sent to local listeners.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.sync;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerFileManager;
import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data.PedometerManager;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class SyncCallback implements OperationCallback {

	final UserAccount account;

	SyncCallback(UserAccount account) {
		this.account = account;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request,
			RequestResult result) {
		// The cast holds because login builds the request with SyncResponse.class.
		SyncResponse data = (SyncResponse) result.getData();

		// A null reply or an empty result list leaves local data and the UI untouched.
		if (data == null || data.result == null || data.result.size() == 0) {
			return;
		}

		PedometerFileManager.getPedometerFileManager().formatOldData(
				account.mAppContext, account.transformData(data));

		PedometerManager.sharedInstance().forceCheckDataToday(
				account.mAppContext);

		// update UI
		Intent intent = new Intent();
		intent.setAction("STEP_COUNTER_DATASET_CHANGED");
		LocalBroadcastManager.getInstance(account.mAppContext).sendBroadcast(
				intent);
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {
		ex.printStackTrace();
	}

}
