/*
 * Keeps at most one repeating alarm that broadcasts a caller-supplied intent, with the single
 * PendingIntent field guarded by the instance lock. Starting does nothing while an alarm is held.
 * Cancelling clears the field so the alarm can be started again, and the boolean query reports
 * whether one is held.
 */
package com.xiaomi.push.service.a;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.xiaomi.c.a.d.c_2;

public final class a_2 {
    private Context b = null;
    private PendingIntent a = null;

    public a_2(Context context) {
        this.b = context;
    }

    public final void a() {
        synchronized (this) {
            if (this.a != null) {
                ((AlarmManager) this.b.getSystemService("alarm")).cancel(this.a);
                this.a = null;
                c_2.e();
            }
        }
    }

    public final void a(long intervalMillis, Intent intent) {
        synchronized (this) {
            if (this.a == null) {
                AlarmManager alarmManager = (AlarmManager) this.b.getSystemService("alarm");
                this.a = PendingIntent.getBroadcast(this.b, 0, intent, 0);
                // Type 2 is ELAPSED_REALTIME_WAKEUP. Starting at the current elapsed time makes
                // the first broadcast due at once, then every intervalMillis after that.
                alarmManager.setRepeating(2, SystemClock.elapsedRealtime(), intervalMillis, this.a);
                c_2.e();
            }
        }
    }

    public final boolean b() {
        boolean started;
        synchronized (this) {
            started = this.a != null;
        }
        return started;
    }
}
