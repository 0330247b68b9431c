/*
 * Base class for services that do one job per start and then reschedule themselves through an
 * AlarmManager broadcast. A subclass supplies the receiver class, a request code and the job.
 * onStartCommand runs the job only when no matching alarm PendingIntent exists. The job or its
 * callbacks call putAlarm to book the next run before stopping, and each subclass gets its own
 * preferences file for state kept between runs.
 */
package comm.cchong.BloodAssistant.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import comm.cchong.BreathRatePro.R;

import java.util.Random;

abstract public class CChongPollingService extends Service {
	/**
	 * Static, so one Handler is shared by every instance of every subclass.
	 */
	private static Handler handler = new Handler();
	private SharedPreferences mPref = null;
	protected abstract Class<?> getAlarmReceiverClass();
	protected abstract void doMyJob(Intent intent);
	protected abstract int getRequestCode();
	
	protected Handler getHandler(){ return handler; }
	protected SharedPreferences getPref(){
		if(mPref == null)
			mPref = this.getSharedPreferences(this.getClass().getName(), 0);
		return mPref;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		if (!this.alarmExists()){
			doMyJob(intent);
		} else {
			stopSelf();
		}
		return START_STICKY;
	}
	
	protected boolean alarmExists(){
		Intent intent = new Intent(this, getAlarmReceiverClass());
		intent.putExtra("n", this.getClass().getName());
		// FLAG_NO_CREATE returns null instead of creating. Matching is by receiver class and
		// request code, and the "n" extra plays no part in Intent matching.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, getRequestCode(), intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		return pendingIntent != null;
	}
	
	/**
	 * schedule an alarm that wakes this service again, unless one is already pending
	 * @param intervalSeconds delay in seconds before the alarm fires
	 */
	protected void putAlarm(long intervalSeconds){
		// With the on_test flag every interval becomes 60 seconds, whatever the caller asked for.
		if (getResources().getBoolean(R.bool.on_test)) intervalSeconds = 60;
		if (!alarmExists()){
			Intent intent = new Intent(this, getAlarmReceiverClass());
			intent.putExtra("n", this.getClass().getName());
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this, getRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			long currentTime = System.currentTimeMillis();
			long luckyTime = intervalSeconds * 1000 + currentTime;
			// Example: putAlarm(300) at time T fires between T+300000 and T+304999 ms, because
			// nextInt(5000) adds a random 0 to 4999 ms.
			luckyTime += (new Random(currentTime).nextInt(5000));
			alarmManager.set(AlarmManager.RTC_WAKEUP, luckyTime, pendingIntent);
		}
	}
}
