// Part of the stand-in for the app's backend: the pedometer (/api/pedometer/...). Step uploads keep each
// user's half-hour counts of the day (table "pedometer_steps": union_id, date, steps); hist_data gives them
// back; contest_start joins the friends' contest (table "pedometer_users"); the invite link, opened by a
// friend (whose WeChat id the web page would know: here the parameter union_id), makes two users friends
// (table "pedometer_friends"); friends, pk and pk_sum compare the daily totals. A day's contest is won
// by more steps; the texts and images of the results come from data.json ("steps").
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Picks the action by cutting the "/api/pedometer/" prefix and the trailing slash off the path,
 * and wraps each answer in reply's succeed/err_msg/result object. Uploads replace the day's list
 * of counts, and total takes that list's last count as the day's total, so a day without an upload
 * counts 0 in every comparison. Dates are ISO strings, so dates' TreeSet sorts them oldest first
 * and lets sum keep only the days before today through headSet. Friends, pk, pk_sum and invite go
 * through joined, which throws Fail for a union_id not added by contest_start. Each contest
 * result, 1, 0 or -1, picks the matching entry of resultText.
 */
final class StepsApi implements BackendServer.Handler {
    private final BackendServer server;

    private StepsApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        StepsApi api = new StepsApi(server);
        for (String name : new String[] {"step_count/upload", "hist_data", "contest_start", "friends", "pk", "pk_sum",
                "invite", "open"}) {
            server.on("/api/pedometer/" + name + "/", null, api);
        }
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        String name = call.path.substring("/api/pedometer/".length(), call.path.length() - 1);
        switch (name) {
            case "step_count/upload":
                return upload(call.need("union_id"), call.need("steps"));
            case "hist_data":
                return history(call.need("union_id"));
            case "contest_start":
                JSONObject user = server.store().find("pedometer_users", "union_id", call.need("union_id"));
                if (user == null) {
                    user = server.store().add("pedometer_users", BackendServer.json("union_id", call.need("union_id")));
                }
                user.put("nick_name", call.need("nickname")).put("figure", call.get("figure"));
                return friends(user.getString("union_id"));
            case "friends":
                return friends(call.need("union_id"));
            case "pk":
                return pk(call.need("union_id0"), call.need("union_id1"));
            case "pk_sum":
                String a = call.need("union_id0");
                String b = call.need("union_id1");
                return reply(new JSONArray().put(sum(a, b)).put(sum(b, a)));
            case "invite":
                String inviter = joined(call.need("src_union_id")).getString("union_id");
                String guest = call.get("union_id");
                if (!guest.isEmpty() && !guest.equals(inviter) && !areFriends(inviter, guest)) {
                    joined(guest);
                    server.store().add("pedometer_friends", BackendServer.json("a", inviter, "b", guest));
                }
                return reply(BackendServer.json("src_union_id", inviter, "date", call.get("date")));
            default: // open: the page that asks a friend to open the app
                return reply(BackendServer.json("date", call.get("date")));
        }
    }

    private static JSONObject reply(Object result) {
        return BackendServer.json("succeed", true, "err_msg", "", "result", result);
    }

    private JSONObject joined(String unionId) {
        JSONObject user = server.store().find("pedometer_users", "union_id", unionId);
        if (user == null) {
            throw new Fail("not in the contest: " + unionId);
        }
        return user;
    }

    private boolean areFriends(String a, String b) throws Exception {
        for (JSONObject row : server.store().table("pedometer_friends")) {
            if (a.equals(row.getString("a")) && b.equals(row.getString("b"))
                    || b.equals(row.getString("a")) && a.equals(row.getString("b"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject upload(String unionId, String steps) throws Exception {
        String today = LocalDate.now().toString();
        JSONObject day = null;
        for (JSONObject row : server.store().table("pedometer_steps")) {
            if (unionId.equals(row.getString("union_id")) && today.equals(row.getString("date"))) {
                day = row;
            }
        }
        if (day == null) {
            day = server.store().add("pedometer_steps", BackendServer.json("union_id", unionId, "date", today));
        }
        JSONArray counts = new JSONArray();
        for (String each : steps.split(",")) {
            counts.put(Integer.parseInt(each.trim()));
        }
        day.put("steps", counts);
        return reply(BackendServer.json("date", today));
    }

    private JSONObject history(String unionId) throws Exception {
        JSONArray days = new JSONArray();
        for (String date : dates(unionId, unionId)) {
            for (JSONObject row : server.store().table("pedometer_steps")) {
                if (unionId.equals(row.getString("union_id")) && date.equals(row.getString("date"))) {
                    days.put(BackendServer.json("date", date, "steps", row.getJSONArray("steps")));
                }
            }
        }
        return reply(days);
    }

    /** The day's total of a user (the last half-hour count), 0 without an upload. */
    private int total(String unionId, String date) throws Exception {
        for (JSONObject row : server.store().table("pedometer_steps")) {
            if (unionId.equals(row.getString("union_id")) && date.equals(row.getString("date"))) {
                JSONArray counts = row.getJSONArray("steps");
                return counts.length() == 0 ? 0 : counts.getInt(counts.length() - 1);
            }
        }
        return 0;
    }

    /** The days either user uploaded steps, oldest first. */
    private TreeSet<String> dates(String a, String b) throws Exception {
        TreeSet<String> dates = new TreeSet<String>();
        for (JSONObject row : server.store().table("pedometer_steps")) {
            String who = row.getString("union_id");
            if (who.equals(a) || who.equals(b)) {
                dates.add(row.getString("date"));
            }
        }
        return dates;
    }

    private static int result(int mine, int others) {
        return mine > others ? 1 : mine < others ? -1 : 0;
    }

    /** The text and image of a contest result (1 won, 0 draw, -1 lost). */
    private JSONObject resultText(int result) throws Exception {
        return server.data().getJSONObject("steps").getJSONObject("pk_result").getJSONObject(String.valueOf(result));
    }

    private JSONObject friends(String unionId) throws Exception {
        JSONObject me = joined(unionId);
        String today = LocalDate.now().toString();
        JSONArray friends = new JSONArray();
        for (JSONObject row : server.store().table("pedometer_friends")) {
            String other = unionId.equals(row.getString("a")) ? row.getString("b")
                    : unionId.equals(row.getString("b")) ? row.getString("a") : null;
            if (other == null) {
                continue;
            }
            JSONObject friend = joined(other);
            int step = total(other, today);
            JSONObject text = resultText(result(total(unionId, today), step));
            friends.put(BackendServer.json("union_id", other, "nick_name", friend.optString("nick_name"),
                    "figure", friend.optString("figure"), "image", text.getString("img"), "msg", text.getString("msg"),
                    "step", step, "frozen", !dates(other, other).contains(today)));
        }
        JSONObject account = BackendServer.json("union_id", unionId, "nick_name", me.optString("nick_name"),
                "figure", me.optString("figure"));
        return reply(BackendServer.json("account", account, "friends", friends));
    }

    /** The last 10 days of two users, newest first. */
    private JSONObject pk(String a, String b) throws Exception {
        joined(a);
        joined(b);
        String today = LocalDate.now().toString();
        TreeSet<String> dates = dates(a, b);
        dates.add(today);
        JSONArray days = new JSONArray();
        for (String date : dates.descendingSet()) {
            if (days.length() == 10) {
                break;
            }
            int mine = total(a, date);
            int others = total(b, date);
            String before = LocalDate.parse(date).minusDays(1).toString();
            JSONObject text = resultText(result(mine, others));
            days.put(BackendServer.json("date", date, "step0", mine, "step1", others, "msg", text.getString("msg"),
                    "img", text.getString("img"), "yesterday", result(total(a, before), total(b, before)),
                    "wake", date.equals(today) && !dates(b, b).contains(today)));
        }
        return reply(days);
    }

    /** A user's figures against another over the finished days: best day, wins, longest run of wins. */
    private JSONObject sum(String a, String b) throws Exception {
        JSONObject user = joined(a);
        joined(b);
        String today = LocalDate.now().toString();
        int best = 0;
        int wins = 0;
        int run = 0;
        int longest = 0;
        List<String> finished = new ArrayList<String>(dates(a, b).headSet(today));
        for (String date : finished) {
            int mine = total(a, date);
            best = Math.max(best, mine);
            if (mine > total(b, date)) {
                wins++;
                run++;
                longest = Math.max(longest, run);
            } else {
                run = 0;
            }
        }
        return BackendServer.json("figure", user.optString("figure"), "step_max", best, "win_num", wins,
                "win_succ_num", longest);
    }
}
