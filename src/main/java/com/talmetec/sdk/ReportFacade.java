/*
 * Exposes analytics calls as static methods over one shared Tracker. Many methods return silently
 * when a required argument is null, empty or non-positive, and otherwise forward to the Tracker.
 * Others write Config, GlobalSettings or DebugLog fields directly. Counted and timed events reach
 * trackLabeledEvent or trackMapEvent. Key-value pairs are queued as a PairEventTask on
 * TaskExecutor instead of going straight to the Tracker.
 */
package com.talmetec.sdk;

import android.content.Context;
import android.text.TextUtils;

import app.analytics.DebugLog;
import app.analytics.NetworkUtil;

import com.talmetec.sdk.listener.EventListener;
import com.talmetec.sdk.event.Event;
import com.talmetec.sdk.event.EventSender;
import com.talmetec.sdk.event.GlobalSettings;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Static entry point for the analytics SDK. Wraps the underlying {@link Tracker} with a
 * collection of convenience methods.
 */
public final class ReportFacade {

	/**
	 * The single Tracker that every forwarding method uses, built in the static initializer.
	 */
	private static final Tracker core;
	private static final String nullMapMessage = "input map is null";

	public static Tracker getCore() {
		return core;
	}

	private static void setSessionInterval(long v) {
		Config.sessionIntervalMs = v;
	}

	public static void initialize(Context context) {
		core.initialize(context);
	}

	private static void trackEvent(Context context, String eventId) {
		core.trackEvent(context, eventId);
	}

	private static void trackCount(Context context, String eventId, int count) {
		// -1L fills the duration slot when no time applies, here and in the other untimed calls.
		core.trackLabeledEvent(context, eventId, null, -1L, count);
	}

	private static void trackDuration(Context context, String eventId,
			long ms_duration) {
		// Non-positive durations are dropped without reporting.
		if (ms_duration > 0L) {
			core.trackLabeledEvent(context, eventId, null, ms_duration, 1);
		}
	}

	private static void initWithKeyAndChannel(Context context, String key,
			String channel) {
		if (context == null || key == null || key.length() == 0) {
			return;
		}

		// The key and channel go into Config's cached device and secondary IDs before the flush,
		// replacing any values fetched earlier.
		Config.setCachedDeviceId(key);
		Config.setCachedSecondaryId(channel);
		core.flush(context);
	}

	private static void trackLabelCount(Context context, String eventId,
			String label, int count) {
		if (TextUtils.isEmpty(label)) {
			return;
		}

		core.trackLabeledEvent(context, eventId, label, -1L, count);
	}

	private static void trackLabelDuration(Context context, String eventId,
			String label, long ms_duration) {
		// Needs both a non-empty label and a positive duration; otherwise nothing is recorded.
		if (TextUtils.isEmpty(label) || ms_duration <= 0L) {
			return;
		}

		core.trackLabeledEvent(context, eventId, label, ms_duration, 1);
	}

	private static void trackMap(Context context, String eventId,
			Map<String, String> attributes) {
		if (attributes == null) {
			return;
		}

		// Passes a copy rather than the caller's map.
		core.trackMapEvent(context, eventId, new HashMap(attributes), -1L);
	}

	private static void trackMapCount(Context context, String eventId,
			Map<String, String> attributes, int count) {
		HashMap merged;
		if (attributes == null) {
			merged = new HashMap();
		} else {
			merged = new HashMap(attributes);
		}

		// The count is stored under "__ct__" as an Integer in the copy, so the caller's map is
		// never changed. With a null map, the event carries only that entry.
		merged.put("__ct__", Integer.valueOf(count));
		core.trackMapEvent(context, eventId, merged, -1L);
	}

	private static void trackMapDuration(Context context, String eventId,
			Map<String, String> attributes, long ms_duration) {
		if (ms_duration <= 0L || attributes == null) {
			return;
		}

		core.trackMapEvent(context, eventId, new HashMap(attributes), ms_duration);
	}

	private static void trackMapLabel(Context context, String eventId,
			Map<String, String> attributes, String label) {
		if (attributes == null) {
			return;
		}

		core.trackMapLabelEvent(context, eventId, new HashMap(attributes), label);
	}

	private static void trackEvents(Context context, String eventId,
			Event... events) {
		if (context == null) {
			return;
		}

		// Sets the shared GlobalSettings.sendMode before sending; reportEvents does the same.
		GlobalSettings.sendMode = "3";
		EventSender.send(context, eventId, events);
	}

	private static void reportError(Context context, Throwable throwable) {
		core.reportError(context, throwable);
	}

	private static void reportEvents(Context context, Event... events) {
		if (context == null) {
			return;
		}

		GlobalSettings.sendMode = "3";
		EventSender.send(context, events);
	}

	private static void readGlInfo(GL10 gl) {
		if (gl != null) {
			String[] info = NetworkUtil.getGlInfo(gl);
			// Expects exactly the renderer followed by the vendor; any other length leaves the
			// Config fields unchanged.
			if (info.length == 2) {
				Config.glRenderer = info[0];
				Config.glVendor = info[1];
			}
		}
	}

	public static void setUserId(String userId) {
		if (TextUtils.isEmpty(userId)) {
			return;
		}

		core.setUserId(userId);
	}

	private static void storeKeyAndChannel(String key, String channel) {
		Config.appKey = key;
		Config.channel = channel;
	}

	private static void registerListener(EventListener listener) {
		core.setEventListener(listener);
	}

	private static void setSessionTracking(boolean enabled) {
		Config.sessionTracking = enabled;
	}

	private static void placeholderB() {
	}

	public static void flushEvents(Context context) {
		if (context != null) {
			core.flush(context);
		}
	}

	private static void trackOnce(Context context, String eventId) {
		core.trackLabeledEvent(context, eventId, null, -1L, 1);
	}

	private static void trackLabelOnce(Context context, String eventId,
			String label) {
		if (TextUtils.isEmpty(label)) {
			return;
		}

		core.trackLabeledEvent(context, eventId, label, -1L, 1);
	}

	public static void setLocalTag(String tag) {
		if (TextUtils.isEmpty(tag)) {
			return;
		}

		core.setLocalTag(tag);
	}

	private static void setProfile(String profileId, String channel) {
		core.setProfile(profileId, channel);
	}

	private static void setLogEnabled(boolean enabled) {
		Config.logEnabled = enabled;
	}

	private static void placeholderC() {
	}

	private static void startSession(Context context) {
		core.startSession(context);
	}

	private static void trackNamed(Context context, String eventId) {
		core.trackNamedEvent(context, eventId, null);
	}

	private static void trackWithLabel(Context context, String eventId,
			String label) {
		core.trackNamedEvent(context, eventId, label);
	}

	private static void setUserName(String userName) {
		core.setProfile(userName, null);
	}

	private static void queueKeyValue(String key, String value) {
		Tracker tracker = core;
		try {
			PairEventTask task = new PairEventTask(tracker, key, value);
			// Scheduling failures are logged here, and errors inside the task are caught by
			// BaseTask.run.
			TaskExecutor.execute(task);
		} catch (Exception ex) {
			DebugLog.error("", ex);
		}
	}

	private static void setAutoActivate(boolean enabled) {
		Config.autoActivate = enabled;
	}

	private static String readPreference(Context context, String key) {
		// init must run before getPreferences. A missing key returns an empty string.
		PrefsStore.init(context);
		return PrefsStore.getPreferences().getString(key, "");
	}

	private static void placeholderD() {
	}

	private static void endSession(Context context) {
		core.endSession(context);
	}

	private static void storeUserIdentity(Context context, String key,
			String channel) {
		// Stores the IDs the same way as initWithKeyAndChannel, but starts a session instead of
		// flushing and does not check context for null.
		if (key == null || key.length() == 0) {
			return;
		}

		Config.setCachedDeviceId(key);
		Config.setCachedSecondaryId(channel);
		core.startSession(context);
	}

	private static void setDebugLogging(boolean enabled) {
		// Turns both logging flags on or off together.
		DebugLog.enabled = enabled;
		GlobalSettings.debug = enabled;
	}

	static {
		core = new Tracker();
	}
}
