/*
 * Abstract polling service that starts a PushPoller for the stored user name. PushReturnCallback
 * then books the next alarm and stops the service.
 */
package comm.cchong.BloodAssistant.Service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.PushNotification.PushPoller;
import comm.cchong.BloodAssistant.PushNotification.PushResultListener;
import comm.cchong.G7Annotation.Service.ServiceRegister;

@ServiceRegister(id="replies_push")
public abstract class PushNotifService extends CChongPollingService {
	protected String mUsername;
	/**
	 * One callback per service instance, reused by every poller it starts.
	 */
	private PushResultListener callback = new PushReturnCallback(this);
	
	protected void doMyJob(Intent intent) {
		// An empty or null name stops the service at once and books no further alarm.
		if (TextUtils.isEmpty(mUsername))
			this.stopSelf();    //do nothing, just die man
		else
			new PushPoller(mUsername, callback).start(5000);
	}
	
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        SharedPreferences pref = getPref();
        // An empty string when no name is stored.
        mUsername = pref.getString("name", "");
        return START_STICKY;
    }
}
