// Part of the stand-in for the app's backend: coins and tasks, apps for coins, the start and daily
// configuration, pulled notices and doctor replies, push settings and statistics, health-plan tips,
// file downloads and the legacy long-poll push.
// The relative /api/ calls about coins act for the user of the session cookie (AccountApi's /ssl login),
// else for the user whose push registration (syncRegID) named the calling device; none: HTTP 302, which
// makes the app log in again. Coins are the user's "Coin" (as CoinApi keeps them): a task pays once a day
// (an app's install once), table "gold_tasks"; exchanges spend them, table "exchanges".
// Tests hand in the server's own events: queueNotice (a notice the pull fetches, each device once),
// queueReply (a doctor's reply to a user's problem), subscribeProgram (a health plan whose tips come
// back as local tips). Fixed content is data.json "blood" (tasks, products, apps, programs, downloads).
// The long poll (/push/) answers an empty body: the app decrypts bodies with RsaCodec, whose keys are
// all zero in the code, so no body could carry a message.
package backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public final class BloodApi implements BackendServer.Handler {
    private final BackendServer server;
    private final String started = httpDate(new Date());

    private BloodApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        BloodApi api = new BloodApi(server);
        for (String path : new String[] {"/api/gold/info", "/api/gold/exchanges", "/api/gold/task/local/finish",
                "/api/gold/apps/", "/api/sns/share", "/api/launch_request/", "/api/daily_request/",
                "/api/alert/android_push/", "/api/alert/android_push/problem_reply/", "/api/user_push_info/",
                "/pub/usage", "/api/v4/push_stat", "/api/v4/health_program/push_messages/",
                "/api/temp/handsel_vip_activity", "/download/app/latest/", "/download/apps/*", "/push/"}) {
            server.on(path, null, api);
        }
        server.on("/api/do_task.php", "getTodayTaskStatus", api);
    }

    /** A notice the news pull will fetch (PushMessage's keys: type, body ...). */
    public static void queueNotice(BackendServer server, JSONObject notice) {
        synchronized (server.store()) {
            server.store().add("notices", BackendServer.json("notice", notice, "_to", new JSONArray()));
        }
    }

    /** A doctor's reply to a user's problem; returns its content id. */
    public static int queueReply(BackendServer server, String username, int problemId, String text) {
        synchronized (server.store()) {
            long time = System.currentTimeMillis();
            int id = 1;
            for (JSONObject row : server.store().table("problem_replies")) {
                time = Math.max(time, row.optLong("time") + 1);
                id = Math.max(id, row.optInt("content_id") + 1);
            }
            server.store().add("problem_replies", BackendServer.json("username", username, "problem_id", problemId,
                    "content_id", id, "content", text, "time", time));
            return id;
        }
    }

    /** The health plan of data.json with this id subscribed at the date ("yyyy-MM-dd HH:mm:ss"). */
    public static void subscribeProgram(BackendServer server, int programId, String date) {
        synchronized (server.store()) {
            server.store().add("program_subscriptions", BackendServer.json("id", programId, "subscribe_date", date));
        }
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        JSONObject blood = server.data().getJSONObject("blood");
        switch (call.path) {
            case "/api/gold/info": {
                JSONObject user = user(call);
                JSONArray tasks = new JSONArray();
                JSONArray all = blood.getJSONArray("tasks");
                for (int i = 0; i < all.length(); i++) {
                    tasks.put(task(user, all.getJSONObject(i), blood));
                }
                return BackendServer.json("gold_num", user.optInt("Coin"), "tasks", tasks);
            }
            case "/api/gold/exchanges":
                return exchanges(call, user(call), blood);
            case "/api/gold/task/local/finish":
            case "/api/sns/share": {
                JSONObject task = finish(user(call), call.need("name"), call.get("info"), blood);
                return new JSONObject(task.toString()).put("status", "success").put("gold_task", task);
            }
            case "/api/gold/apps/":
                return BackendServer.json("apps", apps(userOrNull(call), blood));
            case "/api/launch_request/":
                return blood.getJSONObject("launch");
            case "/api/daily_request/": {
                JSONObject version = server.data().getJSONObject("version");
                return new JSONObject(blood.getJSONObject("daily").toString())
                        .put("new_version", version.getString("latest_version")).put("new_updates", version.optString("msg"));
            }
            case "/api/alert/android_push/":
                return notice(call);
            case "/api/alert/android_push/problem_reply/":
                return replies(call.need("username"), call.get("last_time"));
            case "/api/user_push_info/": {
                JSONObject settings = server.store().find("push_settings", "device_id", call.need("device_id"));
                if (settings == null) {
                    boolean on = Boolean.parseBoolean(call.get("default"));
                    settings = server.store().add("push_settings", BackendServer.json("device_id", call.get("device_id"),
                            "doctor_push", on, "news_push", on, "short_news_push", on));
                }
                return settings;
            }
            case "/pub/usage":
                server.store().add("usage", BackendServer.json("deviceID", call.need("deviceID"), "entity", call.need("entity")));
                return BackendServer.ok("");
            case "/api/v4/push_stat":
                server.store().add("push_stats", BackendServer.json("type", call.need("type"), "source", call.need("source"),
                        "extra_info", call.get("extra_info"), "device_id", call.get("device_id")));
                return BackendServer.ok("");
            case "/api/v4/health_program/push_messages/":
                return send(call, 200, "application/json", programs(blood).toString().getBytes(StandardCharsets.UTF_8));
            case "/api/temp/handsel_vip_activity":
                // no VIP is given away: every account is refused
                return new JSONObject(blood.getJSONObject("handsel").toString()).put("success", false);
            case "/api/do_task.php": {
                String name = call.need("username");
                return BackendServer.ok("", "hasTopic", coinToday(name, "bbs_topic"), "hasReply", coinToday(name, "bbs_reply"),
                        "hasComment", coinToday(name, "bbs_comment"));
            }
            case "/push/":
                call.exchange.getResponseHeaders().set("Last-Modified", started);
                return send(call, 200, "text/plain", new byte[0]);
            default: { // a download
                String data = blood.getJSONObject("downloads").optString(call.path, null);
                if (data == null) {
                    throw new Fail(404, "no such file");
                }
                return send(call, 200, "application/vnd.android.package-archive", Base64.getDecoder().decode(data));
            }
        }
    }

    /** Sends the answer itself; null tells the server it is sent. */
    private static JSONObject send(Call call, int code, String type, byte[] body) throws Exception {
        call.exchange.getResponseHeaders().set("Content-Type", type);
        call.exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        call.exchange.getResponseBody().write(body);
        call.exchange.close();
        return null;
    }

    private static String httpDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    private JSONObject userOrNull(Call call) {
        String cookie = call.exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String pair : cookie.split(";\\s*")) {
                if (pair.startsWith("sessionid=")) {
                    JSONObject user = server.store().find("users", "_session", pair.substring(10));
                    if (user != null) {
                        return user;
                    }
                }
            }
        }
        String device = call.get("device_id");
        return device.isEmpty() ? null : server.store().find("users", "_device_id", device);
    }

    private JSONObject user(Call call) {
        JSONObject user = userOrNull(call);
        if (user == null) {
            throw new Fail(302, "Please log in.");
        }
        return user;
    }

    private boolean coinToday(String name, String tag) {
        String day = LocalDate.now().toString();
        for (JSONObject row : server.store().table("coins")) {
            if (name.equals(row.optString("username")) && tag.equals(row.optString("coin_tag")) && day.equals(row.optString("day"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user has done the task (today; an app's install: ever). */
    private boolean done(JSONObject user, String task, String info) {
        String day = LocalDate.now().toString();
        for (JSONObject row : server.store().table("gold_tasks")) {
            if (user.optString("Username").equals(row.optString("username")) && task.equals(row.optString("task"))
                    && info.equals(row.optString("info")) && (!info.isEmpty() || day.equals(row.optString("day")))) {
                return true;
            }
        }
        return false;
    }

    private JSONArray apps(JSONObject user, JSONObject blood) throws JSONException {
        JSONArray apps = new JSONArray(blood.getJSONArray("apps").toString());
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            app.put("is_install", user != null && done(user, "install_app", app.getString("app_id")));
        }
        return apps;
    }

    /** A task as CoinTask: the install task offers the coins of the apps not yet installed. */
    private JSONObject task(JSONObject user, JSONObject task, JSONObject blood) throws JSONException {
        int coin = task.getInt("gold_coin");
        boolean finished = done(user, task.getString("id"), "");
        if (task.getString("task_attribute").equals("INSTALL_APP")) {
            JSONArray apps = apps(user, blood);
            for (int i = 0; i < apps.length(); i++) {
                coin += apps.getJSONObject(i).getBoolean("is_install") ? 0 : apps.getJSONObject(i).getInt("gold_coin");
            }
            finished = coin == 0;
        }
        return new JSONObject(task.toString()).put("gold_coin", coin).put("is_finished", finished)
                .put("total_coin", user.optInt("Coin"));
    }

    /** Finishes a task (the install task: info names the app); pays unless done already (then 0 coins). */
    private JSONObject finish(JSONObject user, String name, String info, JSONObject blood) throws JSONException {
        JSONObject task = null;
        JSONArray tasks = blood.getJSONArray("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            if (name.equals(tasks.getJSONObject(i).getString("id"))) {
                task = tasks.getJSONObject(i);
            }
        }
        if (task == null) {
            throw new Fail(400, "no such task: " + name);
        }
        int coin = task.getInt("gold_coin");
        if (task.getString("task_attribute").equals("INSTALL_APP")) {
            coin = -1;
            JSONArray apps = blood.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                if (apps.getJSONObject(i).getString("app_id").equals(info)) {
                    coin = apps.getJSONObject(i).getInt("gold_coin");
                }
            }
            if (coin < 0) {
                throw new Fail(400, "no such app: " + info);
            }
        } else {
            info = "";
        }
        if (done(user, name, info)) {
            coin = 0;
        } else {
            server.store().add("gold_tasks", BackendServer.json("username", user.getString("Username"), "task", name,
                    "info", info, "coin", coin, "day", LocalDate.now().toString()));
            user.put("Coin", user.optInt("Coin") + coin);
        }
        return new JSONObject(task.toString()).put("gold_coin", coin).put("is_finished", true)
                .put("total_coin", user.optInt("Coin"));
    }

    /** The products and the user's coins; a POST with an id exchanges coins for that product. */
    private JSONObject exchanges(Call call, JSONObject user, JSONObject blood) throws JSONException {
        JSONArray products = new JSONArray(blood.getJSONArray("products").toString());
        if (call.exchange.getRequestMethod().equals("POST")) {
            String id = call.need("id");
            JSONObject product = null;
            for (int i = 0; i < products.length(); i++) {
                if (id.equals(products.getJSONObject(i).getString("id"))) {
                    product = products.getJSONObject(i);
                }
            }
            if (product == null) {
                throw new Fail(400, "no such product");
            }
            if (product.getString("type").equals("tr") && user.optString("Mobile").isEmpty()) {
                throw new Fail(400, "Bind a phone number first.");
            }
            if (user.optInt("Coin") < product.getInt("gold_coin")) {
                throw new Fail(400, "Not enough coins.");
            }
            user.put("Coin", user.optInt("Coin") - product.getInt("gold_coin"));
            server.store().add("exchanges", BackendServer.json("username", user.getString("Username"), "product", id,
                    "coin", product.getInt("gold_coin"), "mobile", user.optString("Mobile"), "day", LocalDate.now().toString()));
        }
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            product.put("can_exchange", user.optInt("Coin") >= product.getInt("gold_coin"));
        }
        return BackendServer.ok("", "gold_num", user.optInt("Coin"), "products", products);
    }

    /** The oldest notice this device has not fetched; none: the body null. */
    private JSONObject notice(Call call) throws Exception {
        String device = call.get("device_id");
        for (JSONObject row : server.store().table("notices")) {
            JSONArray to = row.getJSONArray("_to");
            if (!to.toString().contains(JSONObject.quote(device))) {
                to.put(device);
                return row.getJSONObject("notice");
            }
        }
        return send(call, 200, "application/json", "null".getBytes(StandardCharsets.UTF_8));
    }

    /** The user's problems with replies after last_time, each with its latest reply; time: the newest. */
    private JSONObject replies(String username, String lastTime) throws JSONException {
        long since = lastTime.isEmpty() ? 0 : Long.parseLong(lastTime);
        long newest = since;
        JSONObject latest = new JSONObject();
        for (JSONObject row : server.store().table("problem_replies")) {
            if (username.equals(row.getString("username")) && row.getLong("time") > since) {
                latest.put(row.getString("problem_id"), BackendServer.json("problem_id", row.getInt("problem_id"),
                        "content_id", row.getInt("content_id")));
                newest = Math.max(newest, row.getLong("time"));
            }
        }
        JSONArray replies = new JSONArray();
        JSONArray ids = latest.names();
        for (int i = 0; ids != null && i < ids.length(); i++) {
            replies.put(latest.get(ids.getString(i)));
        }
        return BackendServer.json("time", String.valueOf(newest), "replies", replies);
    }

    /** The subscribed health plans with their tips. */
    private JSONArray programs(JSONObject blood) throws JSONException {
        JSONArray plans = new JSONArray();
        JSONArray all = blood.getJSONArray("programs");
        for (JSONObject row : server.store().table("program_subscriptions")) {
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("id") == row.getInt("id")) {
                    plans.put(new JSONObject(all.getJSONObject(i).toString()).put("subscribe_date", row.getString("subscribe_date")));
                }
            }
        }
        return plans;
    }
}
