/*
 * Polls for replies to the signed-in user's problems. doMyJob sends a ProblemReplyRequest with the
 * user name and the time stamp ReplyStore kept from the last success. RepliesPullCallback counts
 * new replies, notifies and books the next run. Without a user name the service only books the
 * next hourly run; the failure count lives in this service's preferences file.
 */
package comm.cchong.BloodAssistant.Service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.data.ReplyStore;
import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.ProblemReplyRequest;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.Common.account.UserSession;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.AskQuestion.MineProblemDetailActivity;
import comm.cchong.G7Annotation.Service.ServiceRegister;

@ServiceRegister(id="replies_pull")
public class RepliesPullService extends CChongPollingService {
	private static final long NORMAL_INTERVAL = 60 * 60;
	private static final long GIVEUP_INTERVAL = 60 * 60;
	private static final long ERROR_INTERVAL = 5 * 60;
	private static final int MAX_FAILED_TIME = 3;
	private static final String FAILED_TIMES = "failed";
	public static final int REPLY_NOTIFICATION_ID = 49838139;
	private RequestScheduler mScheduler = null;

	final int getFailedTimes(){
		return getPref().getInt(FAILED_TIMES, 0);
	}
	final void setFailedTimes(int n){ getPref().edit().putInt(FAILED_TIMES, n).commit(); }

	protected Class<?> getAlarmReceiverClass(){ return AlarmReceiver.class; }

	private RequestScheduler getScheduler(){
		if (mScheduler == null) mScheduler = new RequestScheduler(this);
		return mScheduler;
	}
	
	protected void doMyJob(Intent intent) {
		String name = UserSession.getUser(getApplicationContext()).getUsername();
		if (TextUtils.isEmpty(name)){
			// No request is sent, but the alarm keeps the hourly cycle going, so polling begins
			// once a name is present.
			this.putAlarm(NORMAL_INTERVAL);
			this.stopSelf();
		} else {
			String timeStamp = ReplyStore.getInstance(this).getTimeStamp();
			RepliesPullCallback dataCallback = new RepliesPullCallback(this);
			// The callback, not this method, books the next alarm and stops the service.
			getScheduler().sendOperation(new ProblemReplyRequest(name, timeStamp, dataCallback));
		}
	}

	protected int getRequestCode() {
		return 102;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
    	// mScheduler is created only when a request was sent.
    	if (mScheduler != null) mScheduler.destroy();
	}

	public static void postNewReplyNotification(Context context, int problemId, int replies, String content){
		// the doctor's new replies open the question's conversation
		UiUtils.displayNotification(context, 49838142,
				NV.buildIntent(context.getApplicationContext(), MineProblemDetailActivity.class, "f1", String.valueOf(problemId)),
				context.getString(R.string.app_name), content);
	}
	public void postNewReplyNotification(int problemId, int replies) {
		// Used by the pull path with the stock new-reply text; pushed replies call the static form
		// with their own message.
		postNewReplyNotification(this, problemId, replies, getString(R.string.push_new_reply));
	}
}
