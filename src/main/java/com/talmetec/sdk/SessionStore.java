/*
 * Keeps a device ID and secondary ID in a static two-element array mirrored to PrefsStore, calling
 * PrefsStore.init before each PrefsStore access.
 */
package com.talmetec.sdk;

import android.content.Context;
import android.text.TextUtils;

public final class SessionStore {
	private static String[] credentials = new String[2];

	private static void saveCredentials(Context context, String deviceId,
			String secondaryId) {
		credentials[0] = deviceId;
		credentials[1] = secondaryId;
		// The in-memory pair is updated even when context is null; only persistence is skipped.
		if (context != null) {
			PrefsStore.init(context);
			PrefsStore.storeIds(deviceId, secondaryId);
		}
	}

	/**
	 * Retrieves stored device identifiers from memory or persistent storage.
	 * Returns null if no credentials are saved yet.
	 */
	public static String[] loadCredentials(Context context) {
		// Memory is used only when both IDs are non-empty; otherwise the saved pair is reloaded
		// into the array. The shared array itself is returned, and the result is null when context
		// is null or nothing is saved.
		if (!TextUtils.isEmpty(credentials[0])
				&& !TextUtils.isEmpty(credentials[1])) {
			return credentials;
		}

		if (context != null) {
			PrefsStore.init(context);
			String[] saved = PrefsStore.loadIds();
			if (saved != null) {
				credentials[0] = saved[0];
				credentials[1] = saved[1];
				return credentials;
			}
		}
		return null;
	}

	private static void clearCredentials(Context context) {
		credentials[0] = null;
		credentials[1] = null;
		if (context != null) {
			PrefsStore.init(context);
			PrefsStore.clearIds();
		}
	}
}
