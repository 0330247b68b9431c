/*
 * Schedules health plan tips as local notifications. Each start reads the id of the last tip
 * handled and asks HealthPlanPushManager for the next one. If no alarm for it is pending, it books
 * an AlarmManager broadcast carrying the tip and plan ids at the tip's push time, then stores that
 * tip id so the next start moves on. Unless the push setting is off, every start ends by asking
 * the manager to refetch remote data, and onStartCommand then stops the service.
 */
package comm.cchong.BloodAssistant.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Pair;

import comm.cchong.BloodAssistant.data.DeviceSettings;
import comm.cchong.BloodAssistant.data.HealthPlanPushManager;
import comm.cchong.BloodAssistant.program.HealthPlan;
import comm.cchong.BloodAssistant.program.ScheduledMessage;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BroadcastReceiver.AlarmReceiver;
import comm.cchong.Common.Utility.UiUtils;
import comm.cchong.G7Annotation.Service.ServiceRegister;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import java.util.Date;

/**
 * push local tips to user.
 */
@ServiceRegister(id="local_tip")
public class LocalTipPushService extends Service {
    protected static final int LOCAL_TIP_NOTIFICATION_ID = 4539752;
    private static final String KEY_LAST_TIP_ID = "last_tip";
    public static final String ACTION_HEALTH_PLAN_PUSH = "comm.cchong.CChongDoctor.LOCAL_HEALTH_PLAN_PUSH";

    /**
     * Shows nothing when the tip id is unknown or the tip gives no intent. Otherwise the intent's
     * action is replaced and it is shown under the same fixed notification id each time.
     */
    public static void sendPush(Context context, int tipId, int planId){
        ScheduledMessage tipInfo = HealthPlanPushManager.getInstance().getPlanTip(tipId);
        if (tipInfo != null){
            Intent intent = tipInfo.getIntent(context);
            if (intent != null){
                intent.setAction("comm.cchong.BloodApp.ACTION_FROM_PULL");
                UiUtils.displayNotification(context, LOCAL_TIP_NOTIFICATION_ID, intent, context.getString(R.string.app_name), tipInfo.getPushMessage());
            }
        }
    }

    protected Class<?> getAlarmReceiverClass(){ return AlarmReceiver.class; }

    protected void doMyJob(Intent intent){
        // Returning here also skips the refetch, so with the setting off nothing is scheduled or
        // fetched.
        if (!DeviceSettings.getDeviceSetting(getApplicationContext()).getIsTeamMessagePush()) return;

        // -1 when no tip has been handled yet.
        int lastTipId = PreferenceUtils.get(getApplicationContext(), KEY_LAST_TIP_ID, -1);
        Pair<ScheduledMessage, ?> pair = HealthPlanPushManager.getInstance().getNextHealthTipById(lastTipId);
        // Both halves of the pair must be present; otherwise no alarm is booked, but the refetch
        // below still runs.
        if (pair.first != null && pair.second != null){
            HealthPlan basicProgram = HealthPlanPushManager.getInstance().getProgram(pair.first.getTipId());

            Intent intent1 = new Intent(this, getAlarmReceiverClass());
            intent1.setAction(ACTION_HEALTH_PLAN_PUSH);
            intent1.putExtra("id", pair.first.getTipId());
            intent1.putExtra("pid", basicProgram.getPlanId());
            // Probed with FLAG_NO_CREATE, so a tip alarm already booked with this request code and
            // action is left as it is, and the stored tip id does not advance.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, getRequestCode(), intent1, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
            if (pendingIntent == null){
                pendingIntent = PendingIntent.getBroadcast(this, getRequestCode(), intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                Date targetDate = pair.first.getPushDate(basicProgram.getSubscribedDate());
                // A null push date books no alarm, yet the tip id is still stored below, so the
                // next start moves past this tip.
                if (targetDate != null){
                    if (targetDate.after(new Date())) {
                        alarmManager.set(AlarmManager.RTC_WAKEUP, targetDate.getTime(), pendingIntent);
                    } else {
                        // A push time already in the past fires about 5 seconds from now instead
                        // of being dropped.
                        alarmManager.set(AlarmManager.RTC_WAKEUP, new Date().getTime() + 5000, pendingIntent);
                    }
                }
                PreferenceUtils.set(getApplicationContext(), KEY_LAST_TIP_ID, pair.first.getTipId());
            }
        }

        //refetch
        HealthPlanPushManager.getInstance().getRemoteData(this, null);
    }

    protected int getRequestCode(){ return 10102092; }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Unlike CChongPollingService, no check for a pending alarm comes before the job, and the
        // service stops as soon as doMyJob returns.
        doMyJob(intent);
        stopSelf();
        return START_STICKY;
    }
}
