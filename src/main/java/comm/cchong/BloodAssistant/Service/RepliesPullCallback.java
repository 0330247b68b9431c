/*
 * Handles the result of a reply pull for RepliesPullService. It counts the replies ReplyStore says
 * need notice, posts at most one notification and books the next alarm before stopping the
 * service.
 */
package comm.cchong.BloodAssistant.Service;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.data.PushLogManager;
import comm.cchong.BloodAssistant.data.ReplyStore;
import comm.cchong.BloodAssistant.data.ReplyRecord;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.ProblemReplies;

final class RepliesPullCallback implements OperationCallback {
	final RepliesPullService service;
	
	RepliesPullCallback(RepliesPullService s){ service = s; }
	
	@Override
	public final void operationExecutedFailed(ApiRequest request,Exception error) {
		int failCnt = service.getFailedTimes();
		// Same back-off as the news pull, but the give-up wait is one hour: failures at counts 0
		// to 2 retry after 5 minutes, and the fourth resets the count.
		if (failCnt >= 3){
			//give up like no pull happens
			service.setFailedTimes(0);
			service.putAlarm(3600L);
		} else {
			service.setFailedTimes(++failCnt);
			service.putAlarm(300L);
		}
		service.stopSelf();
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult reqResult) {
		ProblemReplies replies = (ProblemReplies) reqResult.getData();
		
		//clear failCnt
		service.setFailedTimes(0);
		
		//update timestamp
		if (!TextUtils.isEmpty(replies.time)) ReplyStore.getInstance(service).setTimeStamp(replies.time);
		int total = 0;
		int onlylast = 0;
		if (replies.problemList.size() > 0){
			// Example: if only the records for problems 7 and 9 need notice, total is 2 and
			// onlylast is 9, so the one notification opens problem 9.
			for (ReplyRecord record : replies.problemList){
				if (ReplyStore.getInstance(service).shouldNotify(record.problemId, record.contentId)){
					total++;
					onlylast = record.problemId;
				}
			}
		}
		if (total > 0){
			service.postNewReplyNotification(onlylast, total);
			PushLogManager.logPush("reply", "pull", service);
		}
		// Success always waits one hour, whether or not anything was new.
		service.putAlarm(3600L);
		service.stopSelf();
	}

}
