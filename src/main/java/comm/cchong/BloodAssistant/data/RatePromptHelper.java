/*
 * Counts app launches per version in preferences to decide when to ask for a rating: p3 holds the
 * launch count, p4 the version it belongs to, and p5 whether the user has rated.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.BloodApp.AppVersion;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

public final  class RatePromptHelper {
    
    public static void appLaunched(Context appCtx) {
        int count = PreferenceUtils.get(appCtx.getApplicationContext(), "p3", (Integer)0);
        String lastVersion = PreferenceUtils.get(appCtx.getApplicationContext(), "p4", "0");
        boolean hasSubmitted = PreferenceUtils.get(appCtx.getApplicationContext(), "p5", false);
        
        // A new version resets the count to 0 and clears the rated flag; within the same version,
        // launches are counted only until the user has rated.
        if (lastVersion.equals(AppVersion.getAppVersion())) {
            if (hasSubmitted) {
            } else {
                PreferenceUtils.set(appCtx.getApplicationContext(), "p3", ++count);
            }
        } else {
            PreferenceUtils.set(appCtx.getApplicationContext(),
                "p3", 0,
                "p4", AppVersion.getAppVersion(),
                "p5", false
                );
        }
    }
    
    public static void cancel(Context appCtx) {
        // 取消时启动计数额外推进两次
        appLaunched(appCtx);
        // Two calls raise the count by two, so cancelling at 10 moves it to 12, and it cannot be
        // 10 again until a new version resets it.
        appLaunched(appCtx);
    }
    
    public static void rated(Context appCtx) {
        PreferenceUtils.set(appCtx.getApplicationContext(), "p5", true, "p4", AppVersion.getAppVersion());
    }
    
    public static boolean shouldRate(Context appCtx) {
        Boolean hasSubmitted = PreferenceUtils.get(appCtx.getApplicationContext(), "p5", false);
        if (hasSubmitted) {
            return false;
        } else {
            int count = PreferenceUtils.get(appCtx.getApplicationContext(), "p3", 0);
            // Exact match: after a version change the first appLaunched call only resets to 0, so
            // the count reaches 10 on the eleventh call.
            return  count == 10;
        }
    }
}
