/*
 * Handles the result of a news pull for NewsPullService. Every outcome books the next alarm and
 * stops the service.
 */
package comm.cchong.BloodAssistant.Service;

import comm.cchong.BloodAssistant.push.PushMessage;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.program.HealthProgram;
import comm.cchong.BloodAssistant.push2.PushMessageReceiver;
import comm.cchong.BloodAssistant.h.activity.ActivityItem;

final class NewsPullCallback implements OperationCallback{
	final NewsPullService service;
	
	NewsPullCallback(NewsPullService s){ service = s; }
	
	@Override
	public final void operationExecutedFailed(ApiRequest request,Exception error) {
		int failCnt = service.getFailedTimes();
		// Example: failures at counts 0, 1 and 2 each retry after 5 minutes and raise the count to
		// 3. The next failure resets it to 0 and waits 2 hours.
		if (failCnt >= 3){
			//give up like no pull happens
			service.setFailedTimes(0);
			service.putAlarm(7200L);
		} else {
			service.setFailedTimes(++failCnt);
			service.putAlarm(300L);
		}
		service.setPullResult(false);
		service.stopSelf();
	}

	@Override
	public final void operationExecutedSuccess(
			ApiRequest request, RequestResult result) {
		// An empty result waits the normal 4 hours and leaves the stored pull result unchanged.
		if (result.getData() == null){
			service.putAlarm(14400L);
			service.stopSelf();
		} else {
			PushMessage msg = (PushMessage) result.getData();
			// A message of neither kind is not dispatched but still counts as a successful pull.
			if (msg.isTipPush()) {
				PushMessageReceiver.onTipPush(service.getApplicationContext(), (HealthProgram) msg.getBody(), "pull");
			} else if (msg.isCYActPush()){
				PushMessageReceiver.onCYActPush(service.getApplicationContext(), (ActivityItem) msg.getBody());
			}
			service.putAlarm(14400L);
			service.setPullResult(true);
			service.stopSelf();
		}
	}
}
