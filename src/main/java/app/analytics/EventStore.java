/*
 * Keeps per-key lists of TimedEvent objects for events that were started but not yet ended. The
 * lists live in memory and, when enabled, are mirrored as JSON in SharedPreferences. pushEvent
 * appends to the key's list and pollEvent removes its newest entry. With persistence on, each call
 * first loads the key from preferences if it is not cached, then rewrites it. Each write trims the
 * list to its newest four entries.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class EventStore {

    private final String EVENT_SNAPSHOT_KEY = "umeng_event_snapshot";
    private boolean enabled = false;
    /**
     * Once a key is cached, its list here is the one read and written, so preferences are
     * consulted only on first access.
     */
    private Map<String, ArrayList<TimedEvent>> events = new HashMap<String, ArrayList<TimedEvent>>();
    private SharedPreferences prefs;

    public EventStore(Context context) {
        super();
        this.prefs = context.getSharedPreferences(EVENT_SNAPSHOT_KEY, 0);
    }

    private int countEvents(String eventId) {
        return events.containsKey(eventId) ? events.get(eventId).size() : 0;
    }

    /**
     * Drops the oldest entries first, so a list of six keeps its last four. When the key is
     * absent, null is written, which removes the stored value.
     */
    private void persistEvents(String eventId) {
        String data = null;
        if (events.containsKey(eventId)) {
            ArrayList<TimedEvent> eventQueue = events.get(eventId);
            while (eventQueue.size() > 4) {
                eventQueue.remove(0);
            }
            data = JsonUtil.encode(eventQueue);
        }
        prefs.edit().putString(eventId, data).commit();
    }

    @SuppressWarnings("unchecked")
    private boolean loadEvents(String eventID) {
        boolean result = true;
        if (events.containsKey(eventID)) {
            // already there, do nothing.
        } else {// fetch from storage then cache
            // Returns true when the key was already cached or was decoded from storage. It returns
            // false when nothing is stored or decoding gives null.
            result = false;
            String content = prefs.getString(eventID, null);
            if (content != null) {
                ArrayList<TimedEvent> list = (ArrayList<TimedEvent>) JsonUtil
                        .decode(content);
                if (list != null) {
                    result = true;
                    events.put(eventID, list);
                }
            }
        }
        return result;
    }

    public TimedEvent pollEvent(String eventId) {
        if (enabled) {
            loadEvents(eventId);
        }
        TimedEvent event = null;
        if (events.containsKey(eventId)) {
            ArrayList<TimedEvent> eventQueue = events.get(eventId);
            if (eventQueue.size() > 0) {
                // Takes the last pushed entry, so nested starts of the same key end in reverse
                // order.
                event = eventQueue.remove(eventQueue.size() - 1);
            }
        }

        if (enabled) {
            persistEvents(eventId);
        }
        return event;
    }

    public void pushEvent(String eventId, TimedEvent event) {
        if (enabled) {
            loadEvents(eventId);
        }

        if (events.containsKey(eventId)) {
            events.get(eventId).add(event);
        } else {
            ArrayList<TimedEvent> queue = new ArrayList<TimedEvent>();
            queue.add(event);
            events.put(eventId, queue);
        }

        if (enabled) {
            persistEvents(eventId);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
