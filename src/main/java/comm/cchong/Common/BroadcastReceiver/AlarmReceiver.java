/*
 * Routes alarm broadcasts by action. The health-plan push action goes to
 * LocalTipPushService.sendPush with the intent's id and pid extras. Any other action must carry a
 * class name in the "n" extra; that class is loaded by reflection and started as a service.
 */
package comm.cchong.Common.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.Service.LocalTipPushService;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver
{
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "n";
    public static final String KEY_PID = "pid";

    public void onReceive(Context context, Intent intent) {
        // A missing id or pid extra reaches sendPush as -1, the default passed to getIntExtra.
        if ("comm.cchong.CChongDoctor.LOCAL_HEALTH_PLAN_PUSH".equals(intent.getAction()))
            LocalTipPushService.sendPush(context, intent.getIntExtra("id", -1), intent.getIntExtra("pid", -1));
        else {
            DateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            String s = intent.getExtras().getString(KEY_NAME);
            Date date = new Date();
            new StringBuilder().append(sdf.format(date)).append(": Received broadcast ").append(s);
            try {
                // If the named class cannot be loaded, the exception is only printed and no
                // service is started.
                Class<?> theClass = Class.forName(s);
                Intent i = new Intent(context, theClass);
                context.startService(i);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
