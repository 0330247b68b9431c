/*
 * Keeps one process-wide Context in a static field; setContext stores it, context() returns it,
 * and it is null until set.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util;

import android.content.Context;

public final class AppContextHolder {
    public static Context context() {
        return sContext;
    }

    public static boolean isBackground() {
        return true;
    }

    public static void setContext(Context context) {
        sContext = context;
    }

    static Context sContext;
}
