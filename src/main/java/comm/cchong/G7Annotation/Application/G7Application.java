/*
 * Application base that, in onCreate, gets a receiver and filter from BroadcastUtils for this
 * object and registers them with LocalBroadcastManager, then unregisters them in onTerminate. The
 * receiver field stops a second registration and is cleared once the receiver is unregistered.
 */
package comm.cchong.G7Annotation.Application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Pair;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Utils.BroadcastUtils;

public abstract class G7Application extends Application {
    private BroadcastReceiver mBroadcastReceiver = null;
    
    /**
     * Empty hook tagged with the user-launch action; subclasses may override it.
     */
    @BroadcastResponder(action = {BroadcastType.BC_USER_ALUNCH})
    protected void onUserLaunchApp(Context context, Intent intent)
    {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化注解监听器
        if(mBroadcastReceiver == null)
        {
            // The application passes itself as both arguments, where G7Fragment passes its
            // activity and itself.
            Pair<BroadcastReceiver, IntentFilter> pairs = BroadcastUtils.p(this, this);
            mBroadcastReceiver = pairs.first;
            LocalBroadcastManager.getInstance(this).registerReceiver(pairs.first, pairs.second);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Clearing the field after unregistering keeps the guard in onCreate consistent.
        if(mBroadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }
}
