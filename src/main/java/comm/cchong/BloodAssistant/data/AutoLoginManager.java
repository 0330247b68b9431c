/*
 * Schedules automatic re-login for a user whose username and password are stored in UserSession.
 * startLogin sends a LoginRequest in three cases: the caller forces it, the saved last-login time
 * is at least two days old, or the session is not logged in. Even then it sends only if the last
 * attempt was long enough ago; otherwise it posts a delayed LoginRunnable on a main-looper
 * Handler. Both timestamps live in the "autologin" SharedPreferences, which LoginResultCallback
 * also receives along with the send time.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import comm.cchong.BloodAssistant.net.RequestScheduler;
import comm.cchong.BloodAssistant.net.request.LoginRequest;
import comm.cchong.Common.Utility.DateTimeUtils;
import comm.cchong.Common.Utility.DeviceInfo;
import comm.cchong.Common.account.UserSession;

/**
 * 用户登录管理</br>
 * 这个类主要用来处理用户的自动登录，要求是：</br>
 * 1. 没有登录的用户，等需要登录时才进行登录，按钮Home界面进入需登录的界面时进行登录。</br>
 * 2. 登录过的用户，每天自动登录一次（目前定为2天一次），并进行用户信息的同步工作。</br>
 * 3. "2天一次"只针对成功登录的状况，登录失败时，隔一段时间再重试</br>
 *
 */
public final class AutoLoginManager {

    // 上次登录的时间
    private static final String LOGIN_TIME = "last_login_time";
    // 上次尝试登录的时间
    private static final String TRY_TIME = "last_try_time";
    // 登录重试最小间隔（单位：秒）
    private static final int MIN_SLEEP_TIME = 30;
    // 登录重试最大间隔（单位：秒）
    private static final int MAX_SLEEP_TIME = 3600;
    
    // 登录重试间隔时间（单位：秒）
    static int sleepTime = MIN_SLEEP_TIME;
    // 登录维护类实例
    private static AutoLoginManager sInstance = null;
    
    /**
     * Static and bound to the main looper, so delayed retries run on the UI thread.
     */
    private static Handler sHandler = null;

    Context context;
    RequestScheduler mScheduler = null;
    
    private String mUsername = "";
    private String mPassword = "";
    
    /**
     * Keeps only the application context, so the singleton holds no Activity; the static handler
     * is created on first construction only.
     */
    private AutoLoginManager(Context ctx) {
        context = ctx.getApplicationContext();
        if(sHandler == null) {
            sHandler = new Handler(ctx.getMainLooper());
        }
    }
    
    /**
     * Lazily creates the single instance; ctx is ignored on later calls.
     */
    public static AutoLoginManager getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new AutoLoginManager(ctx);
        }
        return sInstance;
    }
    
    /**
     * 重试登录
     */
    void retry() {
        // The delay is sleepTime seconds; at the starting value of 30 that is 30000 ms.
        sHandler.postDelayed(new LoginRunnable(this), sleepTime*1000);
    }

    /**
     * 开始登录（logout 为 true 时立即登录，否则按登录间隔判断）
     */
    public final void startLogin(final boolean logout) {        
        mUsername = UserSession.getUser(context).getUsername();
        mPassword = UserSession.getUser(context).getPassword();

        // Without stored credentials nothing is sent and no retry is scheduled.
        if(TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(mUsername)) {
            return;
        }
        
        final SharedPreferences perf = context.getSharedPreferences("autologin", 0);
        final long now = DateTimeUtils.getCurrentTimeMillis();
        // Defaults to 0 when never logged in, so the two-day test (172800000 ms) passes on first
        // use.
        long lastTime = perf.getLong(AutoLoginManager.LOGIN_TIME, 0);
        
        // 按照 登陆失败或者没登陆 这两种情况来分别处理
        if(logout || now - lastTime >= 2 * 24 * 60 * 60 * 1000 || !UserSession.getUser(context).isLoggedIn()) {            
            // 上次尝试登录的时间
            lastTime = perf.getLong(AutoLoginManager.TRY_TIME, 0);
            // With sleepTime 30 the last try must be at least 29000 ms old; the one-second slack
            // lets a retry posted sleepTime seconds after the previous attempt pass. A true logout
            // flag skips this check.
            if(logout || now - lastTime >= (sleepTime - 1) * 1000) {
                // 记录尝试登录时间
                perf.edit().putLong(AutoLoginManager.TRY_TIME, DateTimeUtils.getCurrentTimeMillis()).commit();
                
                mScheduler = new RequestScheduler(context.getApplicationContext());
                // The callback gets this manager, the same preferences and the time measured
                // above.
                mScheduler.sendOperation(new LoginRequest(mUsername, mPassword, DeviceInfo.getInstance(context.getApplicationContext()).getDeviceId(), false, new LoginResultCallback(this, perf, now)));    
            }
            else {
                // 过一段时间再试
                retry();
            }      
        }
        else {
            // 过一段时间再试
            retry();
        }
    }
}
