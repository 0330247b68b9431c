/*
 * Runnable posted by BootBroadcastReceiver that, when it runs, passes seven fixed service keys in
 * a fixed order to SV.startService with the Context it was built with.
 */
package comm.cchong.Common.BroadcastReceiver;

import android.content.Context;

import comm.cchong.G7Annotation.Service.SV;

final class DelayedServiceStarter implements Runnable {
    DelayedServiceStarter(Context context) {
        this.context = context;
    }

    public final void run() {
        SV.startService(context, "news_pull");
        SV.startService(context, "replies_pull");
        SV.startService(context, "replies_push");
        SV.startService(context, "local_tip");
        SV.startService(context, "step_counter_local");
        SV.startService(context, "pedometer");
        SV.startService(context, "pedometer_semi_hour");
    }

    /**
     * Captured at construction so the deferred run has a Context to pass.
     */
    private final Context context;
}
