/*
 * Sends a message to android.util.Log at the level named by a string: "E", "W" and "I" pick those
 * levels, and any other value, null included, logs at debug.
 */
package com.renlelio.SecureCredential.agent.util;

import android.util.Log;

/**
 * 日志输出，级别为"D"、"I"、"W"、"E"
 */
public class Logger {

	public static void log(String tag, String msg, String level) {
		if ("E".equals(level)) {
			Log.e(tag, msg);
		} else if ("W".equals(level)) {
			Log.w(tag, msg);
		} else if ("I".equals(level)) {
			Log.i(tag, msg);
		} else {
			Log.d(tag, msg);
		}
	}
}
