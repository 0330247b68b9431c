/*
 * Handles the result of a step-count upload. On success it sends a local broadcast with the action
 * "CompetitionFragment" through LocalBroadcastManager, so only receivers registered inside this
 * app process get it.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class StepUploadListener implements OperationCallback {
	final PedometerManager owner;
	final Context context;

	StepUploadListener(PedometerManager manager, Context context) {
		this.owner = manager;
		this.context = context;
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		// Tell the competition screen that new step data was uploaded
		Intent broadcastIntent = new Intent();
		broadcastIntent.setAction("CompetitionFragment");
		LocalBroadcastManager.getInstance(this.context).sendBroadcast(broadcastIntent);
	}

	/**
	 * A failed upload is dropped silently: no broadcast goes out, so receivers can't tell a
	 * failure from an upload that never ran.
	 */
	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception exception) {
	}
}
