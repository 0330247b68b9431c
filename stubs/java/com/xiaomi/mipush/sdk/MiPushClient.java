/*
 * Stand-in for Xiaomi MiPush's client (com.xiaomi.mipush.sdk.MiPushClient). There is no push server here:
 * initialize registers the app and answers its callback with a registration id made from the app's key and the
 * device; a message reaches the callback when a test hands one in with deliver(context, content).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

public final class MiPushClient {
    static d sCallback;
    static String sAlias;

    public static void initialize(Context context, String appId, String appKey, d callback) {
        sCallback = callback;
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String regId;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(
                    (appId + "/" + appKey + "/" + context.getPackageName() + "/" + device).getBytes("UTF-8"));
            regId = Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        callback.onInitializeResult(0L, null, regId);
    }

    /** A push message for this device (to its alias) reaches the app's callback. */
    public static void deliver(Context context, String content) {
        if (sCallback != null) {
            sCallback.onReceiveMessage(content, sAlias, null);
        }
    }
}
