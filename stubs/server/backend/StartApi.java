// Part of the stand-in for the app's backend: what the main page asks at start. The event popup
// (do_banner.php?Action=getHuodong) answers data.json's "start.huodong" when there is one; the new-message
// status (do_v2.php?Action=getNewMsgStatus) answers success while the user has unread messages.
package backend;

import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class StartApi implements BackendServer.Handler {
    private final BackendServer server;

    private StartApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        StartApi api = new StartApi(server);
        server.on("/api/do_banner.php", "getHuodong", api);
        server.on("/api/do_v2.php", "getNewMsgStatus", api);
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.action.equals("getNewMsgStatus")) {
            JSONObject user = AccountApi.find(server, call.need("username"));
            if (user == null || !user.optBoolean("hasNewMsg")) {
                throw new Fail("no new message");
            }
            return BackendServer.ok("new messages");
        }
        JSONObject huodong = server.data().optJSONObject("start") == null ? null
                : server.data().getJSONObject("start").optJSONObject("huodong");
        if (huodong == null) {
            throw new Fail("no event");
        }
        return new JSONObject(huodong.toString()).put("status", "success").put("msg", "");
    }
}
