// Part of the stand-in for the app's backend: the forum, news and banners. do_bbs.php lists the boards,
// news, foods (data.json "bbs"; their "hours_ago" is sent as the info_date that long before now) and the
// posted topics, replies and news comments (tables "bbs_topics", "bbs_replies", "news_comments"), pinned
// topics first; posting needs a known user who is not blacklisted and pays coins once a day per kind; the
// admin actions (delete, blacklist, pin) need a user with isAdmin. do_banner.php lists the banners;
// upload.php keeps a posted file (table "uploads") and /api/upload/<name> serves it (or a picture of
// data.json "bbs.images").
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class BbsApi implements BackendServer.Handler {
    private static final String BBS = "/api/do_bbs.php";
    private final BackendServer server;

    private BbsApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        BbsApi api = new BbsApi(server);
        for (String action : new String[] {"getClassListWithoutNews", "getNewsListWithTop", "getInfoList",
                "getFoodsList", "getInfoContent"}) {
            server.on(BBS, action, api);
            server.on(BBS, action + "_en", api);
        }
        for (String action : new String[] {"getNewsContent", "postNews", "postComment", "postInfoComment",
                "deleteTopic", "deleteReply", "deleteInfoReply", "blackUser", "setTop"}) {
            server.on(BBS, action, api);
        }
        server.on("/api/do_banner.php", "getBannerList", api);
        server.on("/api/do_banner.php", "getBannerList_en", api);
        server.on("/api/upload.php", null, api);
        server.on("/api/upload/*", null, api);
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.path.startsWith("/api/upload")) {
            return call.path.equals("/api/upload.php") ? upload(call) : download(call);
        }
        JSONObject bbs = server.data().getJSONObject("bbs");
        String action = call.action.replace("_en", "");
        switch (action) {
            case "getBannerList":
                return BackendServer.ok("", "res", bbs.getJSONArray("banners"));
            case "getClassListWithoutNews":
                return BackendServer.ok("", "res", boards(bbs));
            case "getNewsListWithTop":
                return topics(call, bbs);
            case "getNewsContent":
                return topic(call);
            case "getInfoList":
                return BackendServer.ok("", "res", page(call, news(bbs.getJSONArray("news"), call.need("class_id"))));
            case "getFoodsList":
                return BackendServer.ok("", "res", page(call, news(bbs.getJSONArray("foods"), null)));
            case "getInfoContent":
                return newsDetail(call, bbs);
            case "postNews":
            case "postComment":
            case "postInfoComment":
                return post(call, bbs);
            default:
                return admin(call);
        }
    }

    private static String now() {
        return ago(0);
    }

    /** The date the app reads (BBSTextUtils.getDistTime: local time) this many hours before now. */
    private static String ago(long hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - hours * 3600000L));
    }

    /** The page "pages" (from 1) of "nums" rows (20 when absent). */
    private static JSONArray page(Call call, List<JSONObject> rows) {
        int nums = call.get("nums").isEmpty() ? 20 : Integer.parseInt(call.get("nums"));
        int first = (Math.max(1, Integer.parseInt(call.need("pages"))) - 1) * nums;
        JSONArray page = new JSONArray();
        for (int i = first; i < rows.size() && i < first + nums; i++) {
            page.put(rows.get(i));
        }
        return page;
    }

    private List<JSONObject> rows(String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject row : server.store().table(table)) {
            if (value.equals(row.optString(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A board with its counts and latest topic from the posted topics. */
    private JSONObject board(JSONObject fixed) throws JSONException {
        JSONObject board = new JSONObject(fixed.toString());
        List<JSONObject> topics = rows("bbs_topics", "class_id", board.getString("class_id"));
        String today = LocalDate.now().toString();
        int todays = 0;
        for (JSONObject topic : topics) {
            if (topic.getString("news_date").startsWith(today)) {
                todays++;
            }
        }
        return board.put("topic_num", String.valueOf(topics.size())).put("today_total", String.valueOf(todays))
                .put("lastest_topic_title", topics.isEmpty() ? "" : topics.get(topics.size() - 1).getString("title"));
    }

    private JSONArray boards(JSONObject bbs) throws JSONException {
        JSONArray boards = new JSONArray();
        JSONArray fixed = bbs.getJSONArray("boards");
        for (int i = 0; i < fixed.length(); i++) {
            boards.put(board(fixed.getJSONObject(i)));
        }
        return boards;
    }

    /** A topic as the app reads it (TopicItem), with its reply count. */
    private JSONObject topicItem(JSONObject topic) throws JSONException {
        return new JSONObject(topic.toString()).put("comment_number",
                String.valueOf(rows("bbs_replies", "news_id", topic.getString("news_id")).size()));
    }

    private JSONObject topics(Call call, JSONObject bbs) throws JSONException {
        String classId = call.need("class_id");
        JSONObject board = null;
        JSONArray fixed = bbs.getJSONArray("boards");
        for (int i = 0; i < fixed.length(); i++) {
            if (classId.equals(fixed.getJSONObject(i).getString("class_id"))) {
                board = board(fixed.getJSONObject(i));
            }
        }
        if (board == null) {
            throw new Fail("no such board");
        }
        List<JSONObject> topics = new ArrayList<JSONObject>();
        for (JSONObject topic : rows("bbs_topics", "class_id", classId)) {
            topics.add(topicItem(topic));
        }
        // pinned first, then the latest activity first, then the newest
        Collections.sort(topics, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                String keyA = a.optString("top") + a.optString("last_date") + String.format("%09d", a.optInt("news_id"));
                String keyB = b.optString("top") + b.optString("last_date") + String.format("%09d", b.optInt("news_id"));
                return keyB.compareTo(keyA);
            }
        });
        return BackendServer.ok("", "res", page(call, topics), "res_class", board);
    }

    private JSONObject topic(Call call) throws JSONException {
        JSONObject topic = server.store().find("bbs_topics", "news_id", call.need("news_id"));
        if (topic == null) {
            throw new Fail(404, "no such topic");
        }
        JSONObject res = BackendServer.json("topic", topicItem(topic), "comments",
                page(call, rows("bbs_replies", "news_id", topic.getString("news_id"))));
        return BackendServer.json("status", true, "msg", "", "res", res);
    }

    /** The news (of a class) or foods of data.json, with their comment counts. */
    private List<JSONObject> news(JSONArray fixed, String classId) throws JSONException {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (int i = 0; i < fixed.length(); i++) {
            JSONObject item = new JSONObject(fixed.getJSONObject(i).toString());
            item.put("info_date", ago(((Number) item.remove("hours_ago")).longValue()));
            if (classId == null || classId.equals(item.optString("class_id"))) {
                items.add(item.put("info_comment_number",
                        String.valueOf(rows("news_comments", "info_id", item.getString("info_id")).size())));
            }
        }
        return items;
    }

    /** A news item or food of data.json, or null. */
    private JSONObject findNews(JSONObject bbs, String id) throws JSONException {
        List<JSONObject> all = news(bbs.getJSONArray("news"), null);
        all.addAll(news(bbs.getJSONArray("foods"), null));
        for (JSONObject item : all) {
            if (id.equals(item.getString("info_id"))) {
                return item;
            }
        }
        return null;
    }

    private JSONObject newsDetail(Call call, JSONObject bbs) throws JSONException {
        JSONObject item = findNews(bbs, call.need("info_id"));
        if (item == null) {
            throw new Fail(404, "no such news");
        }
        JSONObject res = BackendServer.json("info", item, "comments",
                page(call, rows("news_comments", "info_id", item.getString("info_id"))));
        return BackendServer.json("status", true, "msg", "", "res", res);
    }

    /** A new topic, reply or news comment by a known user who is not blacklisted. */
    private JSONObject post(Call call, JSONObject bbs) throws JSONException {
        JSONObject user = AccountApi.find(server, call.need("user_id"));
        if (user == null) {
            throw new Fail("unknown user");
        }
        if (user.optBoolean("_blacklisted")) {
            throw new Fail("You are not allowed to post.");
        }
        String content = call.need("content");
        String date = now();
        JSONObject row = BackendServer.json("user_id", user.getString("Username"), "Nickname",
                user.optString("Nickname"), "Photo", user.optString("Photo"), "content", content);
        String tag;
        int coin;
        if (call.action.equals("postNews")) {
            JSONObject board = null;
            JSONArray boards = bbs.getJSONArray("boards");
            for (int i = 0; i < boards.length(); i++) {
                if (call.need("class_id").equals(boards.getJSONObject(i).getString("class_id"))) {
                    board = boards.getJSONObject(i);
                }
            }
            if (board == null) {
                throw new Fail("no such board");
            }
            row.put("news_id", String.valueOf(nextId("bbs_topics", "news_id"))).put("class_id", call.need("class_id"))
                    .put("title", call.need("title")).put("picture", call.get("picture"))
                    .put("images_full", call.get("picture_full")).put("support_number", "0")
                    .put("news_date", date).put("last_date", date).put("top", "0").put("excellent", "0");
            server.store().add("bbs_topics", row);
            tag = "bbs_topic";
            coin = 10;
        } else {
            boolean topicReply = call.action.equals("postComment");
            String table = topicReply ? "bbs_replies" : "news_comments";
            String key = topicReply ? "news_id" : "info_id";
            String id = call.need(key);
            if (topicReply) {
                JSONObject topic = server.store().find("bbs_topics", "news_id", id);
                if (topic == null) {
                    throw new Fail("no such topic");
                }
                topic.put("last_date", date);
                row.put("picture", call.get("picture")).put("images_full", call.get("picture_full"));
            } else if (findNews(bbs, id) == null) {
                throw new Fail("no such news");
            }
            List<JSONObject> earlier = rows(table, key, id);
            row.put(key, id).put("comment_id", nextId(table, "comment_id")).put("comment_date", date)
                    .put("comment_order", earlier.size() + 1).put("at_id", "0").put("is_deleted", false);
            // a reply to a reply quotes it
            JSONObject at = server.store().find(table, "comment_id", call.get("at_id"));
            if (at != null && id.equals(at.optString(key))) {
                row.put("at_id", at.getString("comment_id")).put("at_date", at.getString("comment_date"))
                        .put("at_username", at.getString("user_id")).put("at_nickname", at.optString("Nickname"))
                        .put("at_content", at.getString("content"));
            }
            server.store().add(table, row);
            tag = topicReply ? "bbs_reply" : "bbs_comment";
            coin = 5;
        }
        return BackendServer.ok("", "hadAddCoin", addCoin(user, tag, coin));
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JSONObject row : server.store().table(table)) {
            max = Math.max(max, row.optInt(key));
        }
        return max + 1;
    }

    /** The day's first post of a kind pays coins (as CoinApi keeps them). */
    private boolean addCoin(JSONObject user, String tag, int coin) throws JSONException {
        String name = user.getString("Username");
        String day = LocalDate.now().toString();
        for (JSONObject row : server.store().table("coins")) {
            if (name.equals(row.getString("username")) && tag.equals(row.getString("coin_tag"))
                    && day.equals(row.getString("day"))) {
                return false;
            }
        }
        server.store().add("coins", BackendServer.json("username", name, "coin_tag", tag, "coin", coin, "day", day));
        user.put("Coin", user.optInt("Coin") + coin);
        return true;
    }

    /** deleteTopic, deleteReply, deleteInfoReply, blackUser, setTop: only for an admin. */
    private JSONObject admin(Call call) throws JSONException {
        JSONObject admin = AccountApi.find(server, call.need("username"));
        if (admin == null || !admin.optBoolean("isAdmin")) {
            throw new Fail("Only an administrator may do this.");
        }
        switch (call.action) {
            case "deleteTopic": {
                JSONObject topic = need("bbs_topics", "news_id", call.need("news_id"));
                server.store().table("bbs_topics").remove(topic);
                server.store().table("bbs_replies").removeAll(rows("bbs_replies", "news_id", call.get("news_id")));
                return BackendServer.ok("Deleted.");
            }
            case "deleteReply":
            case "deleteInfoReply": {
                String table = call.action.equals("deleteReply") ? "bbs_replies" : "news_comments";
                server.store().table(table).remove(need(table, "comment_id", call.need("reply_id")));
                return BackendServer.ok("Deleted.");
            }
            case "setTop":
                need("bbs_topics", "news_id", call.need("news_id")).put("top", call.need("status"));
                return BackendServer.ok("Done.");
            default: { // blackUser
                JSONObject user = AccountApi.find(server, call.need("user_id"));
                if (user == null) {
                    throw new Fail("unknown user");
                }
                user.put("_blacklisted", true);
                return BackendServer.ok("Blacklisted.");
            }
        }
    }

    private JSONObject need(String table, String key, String value) {
        JSONObject row = server.store().find(table, key, value);
        if (row == null) {
            throw new Fail("not found");
        }
        return row;
    }

    /** upload.php: the file field "uploadedfile", kept under its file name. */
    private JSONObject upload(Call call) throws JSONException {
        byte[] bytes = call.files.get("uploadedfile");
        if (bytes == null) {
            throw new Fail("no file");
        }
        String name = call.get("uploadedfile");
        JSONObject old = server.store().find("uploads", "name", name);
        if (old != null) {
            server.store().table("uploads").remove(old);
        }
        server.store().add("uploads", BackendServer.json("name", name, "size", bytes.length,
                "_data", Base64.getEncoder().encodeToString(bytes)));
        return BackendServer.ok("", "file", name);
    }

    /** /api/upload/<name>: the file's bytes; null tells the server the answer is sent. */
    private JSONObject download(Call call) throws Exception {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        JSONObject file = server.store().find("uploads", "name", name);
        String data = file != null ? file.getString("_data")
                : server.data().getJSONObject("bbs").getJSONObject("images").optString(name, null);
        if (data == null) {
            throw new Fail(404, "no such file");
        }
        byte[] bytes = Base64.getDecoder().decode(data);
        call.exchange.sendResponseHeaders(200, bytes.length);
        call.exchange.getResponseBody().write(bytes);
        call.exchange.close();
        return null;
    }
}
