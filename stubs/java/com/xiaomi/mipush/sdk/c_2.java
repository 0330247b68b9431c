/*
 * Stand-in for Xiaomi MiPush's obfuscated commands (com.xiaomi.mipush.sdk.c): a(context, alias) sets the device's
 * alias, b(context, topic) subscribes to a topic; each answers the callback given to MiPushClient.initialize
 * (nothing registered: no answer).
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.Collections;

public final class c_2 {
    public static void a(Context context, String alias) {
        if (MiPushClient.sCallback != null) {
            MiPushClient.sAlias = alias;
            MiPushClient.sCallback.onCommandResult("set-alias", 0L, null, Collections.singletonList(alias));
        }
    }

    public static void b(Context context, String topic) {
        if (MiPushClient.sCallback != null) {
            MiPushClient.sCallback.onSubscribeResult(0L, null, topic);
        }
    }
}
