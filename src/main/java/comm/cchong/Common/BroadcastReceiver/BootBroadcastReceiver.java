/*
 * On any broadcast it receives, posts DelayedServiceStarter to a Handler on the calling thread to
 * run three seconds later, so the starts happen after onReceive returns; startServices must be
 * called from a thread that has a Looper.
 */
package comm.cchong.Common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class BootBroadcastReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		startServices(context);
	}

	public static void startServices(Context context) {
		// 3秒后自动启动一些service
		new Handler().postDelayed(new DelayedServiceStarter(context), 3 * 1000);
	}
}
