/*
 * Stand-in for the WeChat SDK's logger (com.tencent.mm.sdk.platformtools.Log): writes to Android's log.
 */
package com.tencent.mm.sdk.platformtools;

public final class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
