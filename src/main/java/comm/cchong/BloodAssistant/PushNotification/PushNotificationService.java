/*
 * Background service that keeps a long-poll chain running for the name stored under "name" in the
 * "autologin" preferences. When that name is non-empty, onCreate or onStartCommand posts
 * PushWatchdog on the service's handler after 5000 ms. The watchdog starts a PushPoller through
 * startNewPush, and each poll result returns through ServicePushListener, which calls startNewPush
 * again. The started flag stops onStartCommand from scheduling a second watchdog chain and decides
 * whether onDestroy starts one more poll.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import java.util.List;

import comm.cchong.Common.account.UserSession;

@Deprecated
public class PushNotificationService extends Service 
{
    /**
     * Static lock that serialises isServiceRunning across all callers.
     */
    private static Object lock = new Object();
    private SharedPreferences pref;
    private String username;
    private boolean started = false;
    
    /**
     * Latest poller thread; PushWatchdog reads it to see whether polling is still alive.
     */
    Thread thread = null;

    private PushResultListener callback = new ServicePushListener(this);
    Handler handler = new Handler();
    Runnable runnable = new PushWatchdog(this);
    
	private SharedPreferences getPreference()
	{
		if (pref == null)
		{
			pref = getSharedPreferences("autologin", 0);
		}
		
		return pref;
	}
	
	public static boolean isServiceRunning(Context context)
	{
        synchronized(lock)
        {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            // Only the first 100 running services are scanned, and an empty list returns false at
            // once.
            List<RunningServiceInfo> lists = manager.getRunningServices(100);
            if (lists.size() <= 0)
            {
                return false;
            }
            
            boolean isRunning = false;
            String targetName = PushNotificationService.class.getName();
            
            for (int i = 0; i < lists.size(); i++)
            {
                String className = lists.get(i).service.getClassName();
                if (className.equals(targetName))
                {
                    isRunning = true;
                    break;
                }
            }
            
            PushLogger.getInstance().log("push service isrunning: " + isRunning);
            
            return isRunning;
        }
	}
	
	final void startNewPush()
	{
	    startNewPush(5000);
	}
	
    /**
     * With an empty user name nothing starts, and thread keeps its previous value.
     */
    final void startNewPush(int millisec)
    {
        if (!TextUtils.isEmpty(username))
        {
            PushLogger.getInstance().log("push start for " + username);
            thread = new PushPoller(username, callback).start(millisec);
        }
    }
    
	public static void startServiceInstance(Context context)
	{
	    // Starts the service only when no running instance is found and UserSession reports
	    // hasProblemOperationToday for the current user.
	    if (!isServiceRunning(context) && UserSession.getUser(context).hasProblemOperationToday())
	    {
	        context.startService(new Intent(context, PushNotificationService.class));
	    }
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returns null, so clients cannot bind and the service runs only through startService.
		return null;
	}
	
	@Override
	public void onCreate() 
	{
	    super.onCreate();
	    
	    // Replaces the process-wide default handler for uncaught exceptions on every thread.
	    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	    PushLogger.getInstance().log("on create");
	    
	    username = getPreference().getString("name", "");
	    if (!TextUtils.isEmpty(username))
	    {
	        handler.postDelayed(runnable, 5000);

            PushLogger.getInstance().log("start push in onCreate");
            
            started = true;
	    }
	    else
	    {
	        started = false;
	    }
	}


	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		
		if (started)
		{
            PushLogger.getInstance().log("destroy and restart service");
            // Starts one more poller thread with the 5000 ms default delay as the service goes
            // away.
            startNewPush();
		}
		else
		{
            PushLogger.getInstance().log("destroy and don't restart service");
		}
	}
	
	@Override
    public int onStartCommand(Intent intent, int flags, int startId)
	{
	    PushLogger.getInstance().log("on start command");
	    
	    username = getPreference().getString("name", "");
	    
	    if (!started)
	    {
    	    if (!TextUtils.isEmpty(username))
    	    {
    	        started = true;
                PushLogger.getInstance().log("start push in onStartCommand");
    	        handler.postDelayed(runnable, 5000);
    	    }
    	    else
    	    {
    	        PushLogger.getInstance().log("stop self");
    	        started = false;
    	        this.stopSelf();
    	    }
	    }
	    
	    // START_STICKY asks the system to recreate the service after it is killed, which runs
	    // onCreate again.
	    return START_STICKY;
	}
}
