/*
 * Polls the server for news pushes on an alarm cycle. doMyJob sends an AlertPushRequest carrying
 * the time and result of the previous pull. NewsPullCallback handles the reply, books the next
 * alarm and stops the service. The failure count, last pull time and last pull result live in this
 * service's preferences file, and the callback reaches them through the package-private accessors.
 */
package comm.cchong.BloodAssistant.Service;

import android.content.Intent;
import android.content.SharedPreferences;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.AlertPushRequest;
import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.G7Annotation.Service.ServiceRegister;

import java.text.SimpleDateFormat;
import java.util.Date;

@ServiceRegister(id="news_pull")
public class NewsPullService extends CChongPollingService {
	private static final long NORMAL_INTERVAL = 4 * 3600;
	private static final long GIVEUP_INTERVAL = 120 * 60;
	private static final long ERROR_INTERVAL = 5 * 60;
	private static final int MAX_FAILED_TIME = 3;
	private static final String FAILED_TIMES = "failed";
	private static final String LAST_PULL_TIME = "last_pull_time";
	private static final String LAST_PULL_RESULT = "last_pull_result";
	public static final int MEDIA_NOTIFICATION_ID = 49837139;
	private RequestScheduler mScheduler = null;
	
	final int getFailedTimes(){
		return getPref().getInt(FAILED_TIMES, 0);
	}
	final void setFailedTimes(int n){ getPref().edit().putInt(FAILED_TIMES, n).commit(); }
	
	final void setPullResult(boolean pulled){
		getPref().edit().putBoolean(LAST_PULL_RESULT, pulled).commit();
	}
	
	private void setPullTime(){
		// The stamp has no year and uses the default locale and time zone.
		getPref().edit().putString(LAST_PULL_TIME, new SimpleDateFormat("MM-dd_HH:mm:ss").format(new Date())).commit();
	}
	
	protected Class<?> getAlarmReceiverClass(){ return AlarmReceiver.class; }

	private RequestScheduler getScheduler(){
		if (mScheduler == null) mScheduler = new RequestScheduler(this);
		return mScheduler;
	}
	
	protected void doMyJob(Intent intent) {
		SharedPreferences pref = getPref();
		// "0" and false are sent when no pull has been recorded yet.
		String timeStamp = pref.getString(LAST_PULL_TIME, "0");
		boolean pulledAlready = pref.getBoolean(LAST_PULL_RESULT, false);
        NewsPullCallback dataCallback = new NewsPullCallback(this);
        getScheduler().sendOperation(new AlertPushRequest(timeStamp, pulledAlready, dataCallback));
        // Recorded as soon as the request is sent rather than when it answers, so the next request
        // carries this attempt's time even if this attempt failed.
        setPullTime();
	}

	protected int getRequestCode() {
		return 101;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
    	// The scheduler exists only if doMyJob ran, hence the null check.
    	if (mScheduler != null) mScheduler.destroy();
	}
}
