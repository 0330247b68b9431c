// Part of the stand-in for the app's backend: accounts. do_v2.php registers and logs in (QQ, WeChat
// and Weibo logins register every time: an existing third-party account is logged in), changes the
// password and the profile, keeps the push id and binds a phone; do.php?Action=Forget takes a
// forgotten-password request; /ssl/api/accounts/login/ is the older session login.
// Users are the table "users", one object with AccountInfo's keys; keys starting with "_" are the
// server's own and never sent.
package backend;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class AccountApi implements BackendServer.Handler {
    private final BackendServer server;

    private AccountApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        AccountApi api = new AccountApi(server);
        for (String action : new String[] {"userRegister", "userLogin", "userChangePassword", "modify_nickname",
                "modify_photo", "modify_age_sex", "syncRegID", "userBind"}) {
            server.on("/api/do_v2.php", action, api);
        }
        server.on("/api/do.php", "Forget", api);
        server.on("/ssl/api/accounts/login/", null, api);
    }

    /** The user with this name or bound phone, or null. */
    static JSONObject find(BackendServer server, String name) {
        JSONObject user = server.store().find("users", "Username", name);
        return user != null ? user : server.store().find("users", "Mobile", name);
    }

    /** The user, when the password is right (a third-party user's latest token counts too). */
    static JSONObject login(BackendServer server, String name, String password) {
        JSONObject user = find(server, name);
        if (user == null) {
            throw new Fail("unknown user");
        }
        if (!password.equals(user.optString("Password")) && !password.equals(user.optString("_token"))) {
            throw new Fail("wrong password");
        }
        return user;
    }

    /** The user as the app may see it (AccountInfo's keys). */
    static JSONObject visible(JSONObject user) throws JSONException {
        JSONObject copy = new JSONObject();
        Iterator<String> keys = user.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.startsWith("_")) {
                copy.put(key, user.get(key));
            }
        }
        return copy;
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.path.startsWith("/ssl/")) {
            return sessionLogin(call);
        }
        if (call.action.equals("Forget")) {
            String name = call.need("username");
            if (find(server, name) == null) {
                throw new Fail(400, "unknown user");
            }
            server.store().add("password_resets", BackendServer.json("username", name, "time", System.currentTimeMillis()));
            return BackendServer.ok("A link to reset the password has been sent.");
        }
        if (call.action.equals("userRegister")) {
            return register(call);
        }
        if (call.action.equals("syncRegID")) {
            JSONObject user = find(server, call.need("user_id"));
            if (user == null) {
                throw new Fail("unknown user");
            }
            user.put("_reg_id", call.need("reg_id")).put("_device_id", call.get("device_id"));
            return BackendServer.ok("");
        }
        if (call.action.equals("userBind")) {
            JSONObject user = find(server, call.need("third_username"));
            String mobile = call.need("mobile");
            String password = call.need("password");
            if (user == null) {
                throw new Fail("unknown user");
            }
            JSONObject other = find(server, mobile);
            if (other != null && other != user) {
                throw new Fail("This phone number is already taken.");
            }
            user.put("Mobile", mobile).put("Password", password);
            return BackendServer.ok("Phone number bound.", "res", visible(user));
        }
        JSONObject user = login(server, call.need("username"), call.need("password"));
        switch (call.action) {
            case "userChangePassword":
                user.put("Password", call.need("new_password"));
                return BackendServer.ok("Password changed.");
            case "modify_nickname":
                user.put("Nickname", call.need("nickname"));
                break;
            case "modify_photo":
                user.put("Photo", call.need("photo"));
                break;
            case "modify_age_sex":
                user.put("Age", Integer.parseInt(call.need("age"))).put("Sex", call.need("sex"));
                break;
            default: // userLogin
        }
        return BackendServer.ok("", "res", visible(user));
    }

    private JSONObject register(Call call) throws JSONException {
        String name = call.need("username");
        String password = call.need("password");
        String type = call.get("usertype");
        JSONObject user = find(server, name);
        if (user != null) {
            if (type.isEmpty() || !type.equals(user.optString("Type"))) {
                throw new Fail("This name is already taken.");
            }
            // a third-party login: the account exists, log it in; its new token is a password too
            user.put("_token", password);
            return BackendServer.ok("", "res", visible(user));
        }
        user = BackendServer.json("Username", name, "Password", password, "Nickname", call.get("nickname"),
                "Photo", call.get("userface"), "Type", type, "Coin", 0);
        server.store().add("users", user);
        return BackendServer.ok("Registered.", "res", visible(user));
    }

    /** The session login: a cookie and the user's summary; a refusal is HTTP 401. */
    private JSONObject sessionLogin(Call call) throws JSONException {
        JSONObject user;
        try {
            user = login(server, call.need("username"), call.need("password"));
        } catch (Fail fail) {
            throw new Fail(401, fail.getMessage());
        }
        String session = UUID.randomUUID().toString();
        user.put("_session", session).put("_device_token", call.get("androidDeviceToken"));
        call.exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/");
        JSONObject version = server.data().getJSONObject("version");
        // a free question only where the account has one ("_has_free"); no consultations available, left or open
        return BackendServer.json("display_name", user.optString("Nickname"), "user_name", user.optString("Nickname"),
                "image", user.optString("Photo"), "has_bind_phone", user.optString("Mobile").length() > 0,
                "has_free", user.optBoolean("_has_free"), "available", "false", "text", "", "problem_left", "0",
                "user_current_problem", "", "new_version", version.getString("latest_version"),
                "new_updateds", version.optString("msg"));
    }
}
