/*
 * Holds the app's PIN lock state in static fields shared by the whole process: the PIN cached from
 * SharedPreferences, a force flag, and the last activate and deactivate times. needCheckPinCode
 * requires the PIN when one is set and no return to home is pending. It does so when checking is
 * forced or when more than 60 seconds passed between the last deactivate and the following
 * activate. A correct checkPinCode clears the force flag. isPinCodeEnabled or setPinCode must run
 * first to load the stored PIN, or checkPinCode compares against null and fails.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public final class PinCodeManager {

    private static final String PREF_NAME = "pinCode";
    private static SharedPreferences preference;
    private static String pinCode = null;
    /**
     * Starts true, so the first check after launch asks for the PIN if one is set.
     */
    private static boolean forceCheckPin = true;
    private static long lastActivateTime = 0;
    private static long lastDeactivateTime = 0;
    private static boolean triggered = true; // Used to avoid re-trigger pin
                                             // check.
    private static boolean returnToHome = false;

    public static void activate() {
        lastActivateTime = System.currentTimeMillis();
    }

    public static boolean checkPinCode(String input) {
        // Empty input never matches, so a stored empty PIN cannot be entered.
        if (!TextUtils.isEmpty(input) && input.equals(pinCode)) {
            triggered = false;
            forceCheckPin = false;
            return true;
        } else {
            return false;
        }
    }

    public static void checkedPinCode() {
        triggered = false;
    }

    public static void deactivate() {
        lastDeactivateTime = System.currentTimeMillis();
    }

    public static void disableForceCheckPin() {
        forceCheckPin = false;
    }

    public static void enableForceCheckPin() {
        forceCheckPin = true;
    }

    public static boolean isPinCodeEnabled(Context context) {
        if (preference == null) {
            preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // The stored PIN is read only once; later changes come through setPinCode, which also
            // updates this cached copy.
            pinCode = preference.getString("pinCode", "");
        }
        return !TextUtils.isEmpty(pinCode);
    }

    public static boolean needCheckPinCode(Context context) {
        if (isPinCodeEnabled(context) && !PinCodeManager.returnToHome) {
            // With deactivate at t and activate at t + 90000 ms the gap is 90000, above 60000, so
            // the PIN is required; a gap of exactly 60000 is not enough. If activate has not run
            // since the last deactivate, the gap is negative and only the force flag can trigger a
            // check.
            if (forceCheckPin || ((lastActivateTime - lastDeactivateTime) > 60 * 1000)) {
                triggered = true;
            } else {
                triggered = false;
            }
            return triggered;
        } else {
            return false;
        }
    }

    public static boolean needReturnToHome() {
        return PinCodeManager.returnToHome;
    }

    public static void setNeedReturnToHome(boolean returnToHome) {
        PinCodeManager.returnToHome = returnToHome;
    }

    public static void setPinCode(Context context, String inputPinCode) {
        // Null becomes empty, which isPinCodeEnabled treats as PIN disabled.
        if (inputPinCode == null) {
            inputPinCode = "";
        }
        if (preference == null) {
            preference = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        pinCode = inputPinCode;
        // commit writes synchronously, so the new PIN is on disk when this returns.
        preference.edit().putString("pinCode", inputPinCode).commit();
        triggered = false;
    }

    /**
     * Setting both times to now makes the gap about zero, so the next check passes unless it is
     * forced.
     */
    public static void skipOnce() {
        deactivate();
        activate();
    }
}
