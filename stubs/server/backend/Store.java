// Part of the stand-in for the app's backend: its database, named tables of JSON objects in memory.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();

    /** The rows of a table (created empty on first use). */
    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<JSONObject>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose key holds the value, or null. */
    public synchronized JSONObject find(String table, String key, String value) {
        for (JSONObject row : table(table)) {
            if (value.equals(row.optString(key))) {
                return row;
            }
        }
        return null;
    }

    public synchronized JSONObject add(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }

    public synchronized void clear() {
        tables.clear();
    }
}
