/*
 * Lazily created singleton wrapping one AlarmManager alarm that broadcasts to HeartBeatReceiver,
 * with an action built from the package name. setAlarm schedules it 7 s from now with RTC_WAKEUP
 * so it fires even while the device sleeps, and cancelAlarm removes it. The PendingIntent is built
 * once, so both calls act on the same alarm.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.Sensors;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util.AppContextHolder;

public final class HeartBeatAlarm {
    /**
     * Delay in milliseconds from setAlarm to the broadcast.
     */
    private static final long TIME_INTERVAL = 7000L;
    private static HeartBeatAlarm sInstance = null;
    private AlarmManager manager;
    private String mAlarmName;
    private PendingIntent pendingIntent = null;
    private long startTime = 0L;

    private HeartBeatAlarm() {
        mAlarmName = AppContextHolder.context().getPackageName() + "TIMER_ALARM";
        Context wrapper = AppContextHolder.context();
        Intent intent = new Intent(wrapper, HeartBeatReceiver.class);
        intent.setAction(mAlarmName);
        startTime = System.currentTimeMillis();
        pendingIntent = PendingIntent.getBroadcast(wrapper, 0, intent, 0);
        manager = (AlarmManager) AppContextHolder.context().getSystemService(Context.ALARM_SERVICE);
    }

    public static HeartBeatAlarm getInstance() {
        if (sInstance == null) {
            sInstance = new HeartBeatAlarm();
        }
        return sInstance;
    }

    public final void cancelAlarm() {
        manager.cancel(pendingIntent);
    }

    /**
     * Setting an alarm with the same PendingIntent replaces any alarm already pending, so repeated
     * calls leave only one.
     */
    public final void setAlarm() {
        startTime = System.currentTimeMillis();
        long triggerAtTime = startTime + TIME_INTERVAL;
        manager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
    }

}
