// Part of the stand-in for the app's backend: the measurement records. do_data.php?Action=uploadData keeps
// a record a logged-in user saved (a row of the table "records": username, table and RecordData's keys);
// a record with the same tick replaces the old one, and so does, for records without a tick (the step
// counter's daily total), one of the same day. do_data.php?Action=getData serves a user's records of one
// table in the order they came, from "start" on, "count" of them (0: all), as {"status","type","list"}.
package backend;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class RecordsApi implements BackendServer.Handler {
    private static final String[] KEYS = {"cc_value", "cc_day", "cc_month", "cc_time", "cc_tick", "cc_extra"};
    private final BackendServer server;

    private RecordsApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        RecordsApi api = new RecordsApi(server);
        server.on("/api/do_data.php", "uploadData", api);
        server.on("/api/do_data.php", "getData", api);
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        String name = call.need("username");
        String table = call.need("table");
        if (AccountApi.find(server, name) == null) {
            throw new Fail("unknown user");
        }
        List<JSONObject> rows = server.store().table("records");
        if (call.action.equals("uploadData")) {
            JSONObject record = BackendServer.json("username", name, "table", table, "cc_user", name);
            for (String key : KEYS) {
                record.put(key, call.get(key));
            }
            String match = record.getString("cc_tick").isEmpty() ? "cc_day" : "cc_tick";
            for (Iterator<JSONObject> it = rows.iterator(); it.hasNext();) {
                JSONObject row = it.next();
                if (name.equals(row.getString("username")) && table.equals(row.getString("table"))
                        && record.getString(match).equals(row.getString(match))) {
                    it.remove();
                }
            }
            rows.add(record);
            return BackendServer.ok("");
        }
        int start = call.get("start").isEmpty() ? 0 : Integer.parseInt(call.get("start"));
        int count = call.get("count").isEmpty() ? 0 : Integer.parseInt(call.get("count"));
        JSONArray list = new JSONArray();
        int index = 0;
        for (JSONObject row : rows) {
            if (name.equals(row.getString("username")) && table.equals(row.getString("table"))) {
                if (index++ >= start && (count == 0 || list.length() < count)) {
                    list.put(row);
                }
            }
        }
        return BackendServer.ok("", "type", table, "list", list);
    }
}
