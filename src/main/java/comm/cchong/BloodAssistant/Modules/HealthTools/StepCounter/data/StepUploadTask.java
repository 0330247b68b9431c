/*
 * Uploads one RecordData under the "stepCounter" tag by wrapping it in a RecordUploadOperation and
 * handing that to a new RequestScheduler.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import android.content.Context;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.DataRecorder.item.RecordData;
import comm.cchong.DataRecorder.operation.RecordUploadOperation;

final class StepUploadTask implements Runnable {
	final PedometerManager owner;
	final RecordData recordData;
	final Context context;

	StepUploadTask(PedometerManager manager, RecordData recordData, Context context) {
		this.owner = manager;
		this.recordData = recordData;
		this.context = context;
	}

	@Override
	public final void run() {
		// The manager's callback field is read when run() executes, not when the task is built, so
		// whichever callback the manager holds at that moment gets the result.
		RecordUploadOperation stepUploadRequest = new RecordUploadOperation("stepCounter", this.recordData, this.owner.callback);
		new RequestScheduler(this.context).sendOperation(stepUploadRequest);
	}
}
