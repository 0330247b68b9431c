/*
 * For every broadcast it receives, asks PushNotificationService to start, which happens only when
 * the checks in startServiceInstance pass.
 */
package comm.cchong.BloodAssistant.PushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) 
    {
        PushLogger.getInstance().log("statically received broadcast");
        PushNotificationService.startServiceInstance(context);
    }
}
