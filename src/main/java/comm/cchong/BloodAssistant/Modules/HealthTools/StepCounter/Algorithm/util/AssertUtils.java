/*
 * Assertion helpers that throw AndroidRuntimeException when a condition is false. Every overload
 * ends in assertTrue(condition, why), which uses a default message when why is null or empty.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Algorithm.util;

import android.text.TextUtils;
import android.util.AndroidRuntimeException;

public final class AssertUtils {
    public static void assertError() {
        assertError(null);
    }

    public static void assertError(String why) {
        assertTrue(false, why);
    }

    public static void assertTrue(boolean condition) {
        assertTrue(condition, null);
    }

    public static void assertTrue(boolean condition, String why) {
        if (!condition) {
            if (TextUtils.isEmpty(why)) {
                why = "Assert Exception";
            }
            throw new AndroidRuntimeException(why);
        }
    }

}
