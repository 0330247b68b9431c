/*
 * Validates event IDs, labels and property maps. It then either records an event at once through
 * the shared LogManager, or starts a timed event in EventStore that a later end call pops to
 * compute its duration. Keys must be 1 to 128 bytes after trimming. String values may be at most
 * 256 bytes, and a null label is accepted. Map events that are timed need every entry to have a
 * valid key and a non-null value.
 */
package app.analytics;

import android.content.Context;

import com.sdk.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.Map;

public final class EventTracker {
    private Context appContext;
    private EventStore eventStore;
    private LogManager logManager;

    private final int maxKeyLength = 128;
    private final int maxValueLength = 256;

    public EventTracker(Context context) {
        super();
        if (context == null) {
            throw new RuntimeException("Context is null, can't track event");
        }

        appContext = context.getApplicationContext();
        eventStore = new EventStore(appContext);
        // Started events stay in memory only when AnalyticsConfig.memoryOnlyEvents is set.
        eventStore.setEnabled(!AnalyticsConfig.memoryOnlyEvents);
        logManager = LogManager.getInstance(appContext);
    }

    private static boolean isValidKey(String key) {
        if (key == null) {
            return false;
        }
        String newKey = key.trim();
        // Length is counted in bytes of the default charset, not in characters, so multibyte text
        // reaches the limit sooner. A key of only spaces trims to zero and is rejected.
        int length = newKey.getBytes().length;
        return 0 < length && length <= 128;
    }

    private static boolean isValidMap(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            return false;
        }

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!isValidKey(entry.getKey())) {
                return false;
            }

            Object value = entry.getValue();
            if (value == null) {
                return false;
            }

            // Only String values are length-checked; numbers and other types pass once they are
            // non-null.
            if (value instanceof String) {
                if (!isValidValue(value.toString())) {
                    return false;
                }
            }
        }

        return true;
    }

    private static boolean isValidValue(String value) {
        return value == null || value.trim().getBytes().length <= 256;
    }

    public void recordEvent(String eventID, String label) {
        if (isValidKey(eventID) && isValidValue(label)) {
            eventStore.pushEvent(Event.buildKey(eventID, label),
                    Event.createTimed(eventID, label, null));
        }
    }

    public void recordDuration(String eventID, String label, long duration,
                                  int ts) {
        if (isValidKey(eventID) && isValidValue(label)) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The map holds a single entry from the event ID to the label, with a null label
            // mapped to an empty string.
            map.put(eventID, label == null ? "" : label);
            logManager.addLog(new Event(eventID, map, duration, ts));
        }
    }

    public void recordMap(String eventID, Map<String, Object> m) {
        try {
            // Unlike recordMapDuration, the map itself is not validated here.
            if (isValidKey(eventID)) {
                logManager.addLog(new MapEvent(eventID, m));
            }
        } catch (Exception e) {
            DebugLog.error("Exception occurred in Mobclick.onEvent(). ", e);
        }
    }

    public void recordMapDuration(String eventID, Map<String, Object> m,
                             long duration) {
        try {
            if (isValidKey(eventID) && isValidMap(m)) {
                logManager.addLog(new Event(eventID, m, duration, -1));
            }
        } catch (Exception e) {
            DebugLog.error("Exception occurred in Mobclick.onEvent(). ", e);
        }
    }

    public void recordMapLabel(String eventID,
                             Map<String, Object> m, String labelID) {
        if (isValidKey(eventID) && isValidMap(m)) {
            // The TimedEvent carries the map, so endMapEvent can report it with the elapsed time.
            eventStore.pushEvent(Event.buildKey(eventID, labelID),
                    Event.createTimed(eventID, labelID, m));
        }
    }

    public void endEvent(String eventID, String label) {
        if (isValidKey(eventID) && isValidValue(label)) {
            TimedEvent event = eventStore
                    .pollEvent(Event.buildKey(eventID, label));
            if (event != null) {
                // Elapsed milliseconds are narrowed to int. For example, a start at 1000 and an
                // end at 4500 gives 3500, which is reported with ts 0.
                int duration = (int) (System.currentTimeMillis() - event.timestamp);
                recordDuration(eventID, label, duration, 0);
            }
        }
    }

    public void endMapEvent(String eventID, String labelID) {
        if (isValidKey(eventID)) {
            // The label only shapes the lookup key. The event is reported through
            // recordMapDuration with the stored properties and ts -1.
            TimedEvent event = eventStore
                    .pollEvent(Event.buildKey(eventID, labelID));
            if (event != null) {
                int duration = (int) (System.currentTimeMillis() - event.timestamp);
                recordMapDuration(eventID, event.properties, duration);
            }
        }
    }
}
