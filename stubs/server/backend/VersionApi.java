// Part of the stand-in for the app's backend: do_version.php. The update check (CheckVersion at start,
// CheckVersionHand from the settings) answers the latest version of data.json; getUserCenterStatus
// answers the user centre's badges and the user's coin total.
package backend;

import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class VersionApi implements BackendServer.Handler {
    private final BackendServer server;

    private VersionApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        VersionApi api = new VersionApi(server);
        server.on("/api/do_version.php", "CheckVersion", api);
        server.on("/api/do_version.php", "CheckVersionHand", api);
        server.on("/api/do_version.php", "getUserCenterStatus", api);
    }

    /** Compared the way the app compares (VersionCheckCallback): without the dots, as numbers. */
    static boolean newer(String latest, String current) {
        return !current.isEmpty()
                && Integer.parseInt(latest.trim().replace(".", "")) > Integer.parseInt(current.trim().replace(".", ""));
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        JSONObject latest = server.data().getJSONObject("version");
        if (call.action.equals("getUserCenterStatus")) {
            JSONObject user = AccountApi.find(server, call.need("username"));
            if (user == null) {
                throw new Fail("unknown user");
            }
            // the settings badge: a newer version than the one the app reports in its stat parameters
            return BackendServer.ok("", "hasNewMsg", user.optBoolean("hasNewMsg"),
                    "hasNewReply", user.optBoolean("hasNewReply"),
                    "hasNewSetting", newer(latest.getString("latest_version"), call.get("version")),
                    "coinNum", user.optInt("Coin"));
        }
        JSONObject reply = new JSONObject(latest.toString()).put("status", "success");
        if (!newer(latest.getString("latest_version"), call.need("version"))) {
            reply.put("msg", "You have the latest version.");
        }
        return reply;
    }
}
