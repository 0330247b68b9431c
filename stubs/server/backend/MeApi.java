// Part of the stand-in for the app's backend: the "Me" area. do_userpage.php (a user's page: header,
// follow/unfollow, timeline, follow and fan lists, the latest value of a measurement), do_user_friends.php
// (family members), do_msg.php (reminders, private letters and family chat), do_active.php and do_topic.php
// (a user's topics, replies, followees' activity, feedback history) and feedback.php.
// Tables: "follows" {username, user_id}, "family" {username, mobile, relation, date}, "messages" (MsgItem's
// keys; msg_from sends to msg_username), "feedback"; it reads "users" (AccountApi), "bbs_topics" and
// "bbs_replies" (BbsApi's forum posts) and "records" (RecordsApi's uploaded measurements).
// Following or adding someone to the family sends them a reminder whose button does the same back.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

final class MeApi implements BackendServer.Handler {
    private final BackendServer server;

    private MeApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        MeApi api = new MeApi(server);
        on(server, api, "/api/do_userpage.php", "getDataItem", "getUserInfo", "addNotice", "cancelNotice",
                "getTimeLineItem", "getNoticeList", "getFunList");
        on(server, api, "/api/do_user_friends.php", "isFrirend", "tryAddFamily", "getFamilyList", "cancelFamily");
        on(server, api, "/api/do_msg.php", "getMsgList", "getUserMsgList", "getMsgListForFriend", "setMsgReaded",
                "createChatMsg", "tryAskAct");
        on(server, api, "/api/do_active.php", "getTopicStatus", "getUserActive");
        on(server, api, "/api/do_topic.php", "getUserTopicList", "getUserReplyTopicList", "getUserFeedbackTopicList");
        server.on("/api/feedback.php", null, api);
    }

    private static void on(BackendServer server, MeApi api, String path, String... actions) {
        for (String action : actions) {
            server.on(path, action, api);
        }
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        if (call.path.endsWith("/feedback.php")) {
            server.store().add("feedback", BackendServer.json("username", call.get("username"), "device_id", call.get("device_id"),
                    "content", call.need("content"), "score", call.get("score"), "version", call.get("version"),
                    "date", now()));
            return BackendServer.ok("Thank you for your feedback.");
        }
        switch (call.action) {
            case "getDataItem": {
                JSONObject latest = null;
                for (JSONObject row : server.store().table("records")) {
                    if (call.need("username").equals(row.optString("username"))
                            && call.need("type").equals(row.optString("table"))
                            && (latest == null || row.optLong("cc_tick") >= latest.optLong("cc_tick"))) {
                        latest = row;
                    }
                }
                if (latest == null) {
                    throw new Fail("no data");
                }
                return BackendServer.ok("", "value", latest.optString("cc_value"), "tick", latest.optString("cc_tick"));
            }
            case "getUserInfo": {
                String viewer = call.get("username");
                JSONObject user = user(call.need("user_id"));
                String name = user.getString("Username");
                JSONObject family = familyRow(viewer, name);
                return BackendServer.ok("", "nickname", user.optString("Nickname"), "userface", user.optString("Photo"),
                        "coin_num", user.optInt("Coin"), "fun_num", fans(name).size(), "notice_num", notices(name).size(),
                        "is_fun", follows(viewer, name), "is_friend", family != null,
                        "friend_name", family == null ? "" : family.optString("relation"));
            }
            case "addNotice":
            case "cancelNotice":
                return notice(call, call.action.equals("addNotice"));
            case "getTimeLineItem": {
                JSONArray res = new JSONArray();
                for (JSONObject topic : page(topicsBy(user(call.need("username")).getString("Username")), call)) {
                    res.put(BackendServer.json("topic_id", topic.optString("news_id"), "topic_title", topic.optString("title"),
                            "topic_content", topic.optString("content"), "topic_date", topic.optString("news_date")));
                }
                return BackendServer.ok("", "res", res);
            }
            case "getNoticeList":
            case "getFunList": {
                String owner = user(call.need("user_id")).getString("Username");
                List<String> names = call.action.equals("getNoticeList") ? notices(owner) : fans(owner);
                JSONArray res = new JSONArray();
                for (String name : page(names, call)) {
                    JSONObject user = AccountApi.find(server, name);
                    res.put(BackendServer.json("username", name, "nickname", user.optString("Nickname"),
                            "userface", user.optString("Photo"), "topic_num", topicsBy(name).size(),
                            "fun_num", fans(name).size(), "is_fun", follows(call.get("username"), name)));
                }
                return BackendServer.ok("", "res", res);
            }
            case "isFrirend": {
                String me = user(call.need("username")).getString("Username");
                String other = user(call.need("mobile")).getString("Username");
                if (familyRow(me, other) == null && familyRow(other, me) == null) {
                    throw new Fail("Not in your family.");
                }
                return BackendServer.ok("");
            }
            case "tryAddFamily":
                return addFamily(call);
            case "getFamilyList": {
                String owner = user(call.need("username")).getString("Username");
                JSONArray res = new JSONArray();
                for (JSONObject row : server.store().table("family")) {
                    if (owner.equals(row.getString("username"))) {
                        JSONObject member = AccountApi.find(server, row.getString("mobile"));
                        res.put(BackendServer.json("mobile", row.getString("mobile"), "relation", row.getString("relation"),
                                "date", row.getString("date"), "nickname", member.optString("Nickname"),
                                "userface", member.optString("Photo")));
                    }
                }
                return BackendServer.ok("", "res", res);
            }
            case "cancelFamily": {
                String owner = user(call.need("username")).getString("Username");
                JSONObject row = familyRow(owner, user(call.need("user_id")).getString("Username"));
                if (row == null) {
                    throw new Fail("Not in your family.");
                }
                server.store().table("family").remove(row);
                return BackendServer.ok("Removed from your family.", "is_friend", false);
            }
            case "createChatMsg":
                send(call.need("from"), call.need("target"), "chat", "", call.need("content"), "", "");
                return BackendServer.ok("Sent.");
            case "tryAskAct":
                send(call.need("msg_from"), call.need("msg_username"), "chat", call.need("msg_title"), "",
                        call.need("msg_callback_1"), call.need("msg_cb_title_1"));
                return BackendServer.ok("Invitation sent.");
            case "setMsgReaded": {
                JSONObject msg = server.store().find("messages", "msg_id", call.need("msg_id"));
                if (msg == null) {
                    throw new Fail("no such message");
                }
                msg.put("msg_status", "readed");
                updateNewMsg(msg.getString("msg_username"));
                return BackendServer.ok("");
            }
            case "getMsgList": {
                String me = user(call.need("username")).getString("Username");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject msg : newestFirst(server.store().table("messages"))) {
                    if (me.equals(msg.getString("msg_username")) && call.need("type").equals(msg.getString("msg_type"))) {
                        list.add(msg);
                    }
                }
                return BackendServer.ok("", "res", new JSONArray(page(list, call)));
            }
            case "getMsgListForFriend": {
                String peer = user(call.need("username")).getString("Username");
                String me = user(call.need("from")).getString("Username");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject msg : newestFirst(server.store().table("messages"))) {
                    String from = msg.getString("msg_from");
                    String to = msg.getString("msg_username");
                    if (call.need("type").equals(msg.getString("msg_type"))
                            && (from.equals(me) && to.equals(peer) || from.equals(peer) && to.equals(me))) {
                        list.add(msg);
                    }
                }
                return BackendServer.ok("", "res", new JSONArray(page(list, call)));
            }
            case "getUserMsgList": {
                // one line per person I exchanged letters with, with the latest letter
                String me = user(call.need("user_id")).getString("Username");
                Map<String, JSONObject> latest = new LinkedHashMap<String, JSONObject>();
                for (JSONObject msg : newestFirst(server.store().table("messages"))) {
                    String from = msg.getString("msg_from");
                    String to = msg.getString("msg_username");
                    if (msg.getString("msg_type").equals("chat") && (from.equals(me) || to.equals(me))) {
                        String peer = from.equals(me) ? to : from;
                        if (!latest.containsKey(peer)) {
                            latest.put(peer, msg);
                        }
                    }
                }
                JSONArray res = new JSONArray();
                for (String peer : page(new ArrayList<String>(latest.keySet()), call)) {
                    JSONObject user = AccountApi.find(server, peer);
                    JSONObject msg = latest.get(peer);
                    res.put(BackendServer.json("username", peer, "nickname", user.optString("Nickname"),
                            "userface", user.optString("Photo"), "usermsg_latest_date", msg.getString("msg_date"),
                            "usermsg_latest_content", msg.optString("msg_content").isEmpty()
                                    ? msg.optString("msg_title") : msg.optString("msg_content")));
                }
                return BackendServer.ok("", "res", res);
            }
            case "getTopicStatus":
            case "getUserActive": {
                // my own topics, or those of the people I follow
                String me = user(call.need("username")).getString("Username");
                List<String> authors = new ArrayList<String>();
                if (call.action.equals("getTopicStatus")) {
                    authors.add(me);
                } else {
                    authors = notices(me);
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject topic : newestFirst(server.store().table("bbs_topics"))) {
                    if (authors.contains(topic.optString("user_id"))) {
                        list.add(topic);
                    }
                }
                JSONArray res = new JSONArray();
                for (JSONObject topic : page(list, call)) {
                    JSONObject author = AccountApi.find(server, topic.optString("user_id"));
                    res.put(BackendServer.json("topic_id", topic.optString("news_id"), "topic_title", topic.optString("title"),
                            "topic_content", topic.optString("content"), "topic_date", topic.optString("news_date"),
                            "username", topic.optString("user_id"), "nickname", author == null ? "" : author.optString("Nickname"),
                            "userface", author == null ? "" : author.optString("Photo")));
                }
                return BackendServer.ok("", "res", res);
            }
            case "getUserTopicList":
                return BackendServer.ok("", "res", new JSONArray(page(topicsBy(call.need("username")), call)));
            case "getUserReplyTopicList": {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject comment : newestFirst(server.store().table("bbs_replies"))) {
                    JSONObject topic = server.store().find("bbs_topics", "news_id", comment.optString("news_id"));
                    if (call.need("username").equals(comment.optString("user_id")) && topic != null && !list.contains(topic)) {
                        list.add(topic);
                    }
                }
                return BackendServer.ok("", "res", new JSONArray(page(list, call)));
            }
            default: { // getUserFeedbackTopicList: the user's suggestions as topics
                List<JSONObject> list = new ArrayList<JSONObject>();
                List<JSONObject> feedback = server.store().table("feedback");
                for (int i = feedback.size() - 1; i >= 0; i--) {
                    JSONObject row = feedback.get(i);
                    if (call.need("username").equals(row.getString("username"))) {
                        list.add(BackendServer.json("news_id", "feedback" + i, "user_id", row.getString("username"),
                                "title", row.getString("content"), "content", row.getString("content"),
                                "news_date", row.getString("date"), "last_date", row.getString("date")));
                    }
                }
                return BackendServer.ok("", "res", new JSONArray(page(list, call)));
            }
        }
    }

    private JSONObject notice(Call call, boolean add) throws JSONException {
        String me = user(call.need("username")).getString("Username");
        String other = user(call.need("user_id")).getString("Username");
        if (me.equals(other)) {
            throw new Fail("You cannot follow yourself.");
        }
        if (add && !follows(me, other)) {
            server.store().add("follows", BackendServer.json("username", me, "user_id", other));
            send(me, other, "tongzhi", nickname(me) + " follows you now.", "",
                    "api://www.app-server.example/api/do_userpage.php?Action=addNotice&username=" + other + "&user_id=" + me,
                    "Follow back");
        } else if (!add) {
            Iterator<JSONObject> rows = server.store().table("follows").iterator();
            while (rows.hasNext()) {
                JSONObject row = rows.next();
                if (me.equals(row.getString("username")) && other.equals(row.getString("user_id"))) {
                    rows.remove();
                }
            }
        }
        return BackendServer.ok(add ? "Followed." : "Unfollowed.", "fun_num", fans(other).size(), "is_fun", add);
    }

    private JSONObject addFamily(Call call) throws JSONException {
        String me = user(call.need("username")).getString("Username");
        JSONObject member = AccountApi.find(server, call.need("mobile"));
        if (member == null) {
            throw new Fail("No account has this phone number.");
        }
        String other = member.getString("Username");
        if (me.equals(other)) {
            throw new Fail("You cannot add yourself.");
        }
        String relation = call.need("relation");
        JSONObject row = familyRow(me, other);
        if (row != null) {
            row.put("relation", relation);
            return BackendServer.ok("Already in your family.");
        }
        server.store().add("family", BackendServer.json("username", me, "mobile", other, "relation", relation,
                "date", now()));
        send(me, other, "tongzhi", nickname(me) + " added you to the family as " + relation + ".", "",
                "api://www.app-server.example/api/do_user_friends.php?Action=tryAddFamily&username=" + other
                        + "&mobile=" + me + "&relation=Family", "Add back");
        return BackendServer.ok("Added to your family.");
    }

    /** A new message from one user to another; the receiver gets the new-message mark. */
    private void send(String from, String to, String type, String title, String content, String callback,
            String callbackTitle) throws JSONException {
        String sender = user(from).getString("Username");
        String receiver = user(to).getString("Username");
        server.store().add("messages", BackendServer.json("msg_id", String.valueOf(server.store().table("messages").size() + 1),
                "msg_from", sender, "msg_username", receiver, "msg_date", now(), "msg_status", "unread",
                "msg_type", type, "msg_title", title, "msg_content", content, "msg_callback_1", callback,
                "msg_cb_title_1", callbackTitle, "msg_callback_2", "", "msg_cb_title_2", ""));
        updateNewMsg(receiver);
    }

    private void updateNewMsg(String name) throws JSONException {
        boolean unread = false;
        for (JSONObject msg : server.store().table("messages")) {
            unread |= name.equals(msg.getString("msg_username")) && "unread".equals(msg.getString("msg_status"));
        }
        AccountApi.find(server, name).put("hasNewMsg", unread);
    }

    private JSONObject user(String name) {
        JSONObject user = AccountApi.find(server, name);
        if (user == null) {
            throw new Fail("unknown user");
        }
        return user;
    }

    private String nickname(String name) {
        String nickname = AccountApi.find(server, name).optString("Nickname");
        return nickname.isEmpty() ? name : nickname;
    }

    private boolean follows(String follower, String name) {
        return notices(follower).contains(name);
    }

    /** Whom the user follows. */
    private List<String> notices(String name) {
        List<String> list = new ArrayList<String>();
        for (JSONObject row : server.store().table("follows")) {
            if (name.equals(row.optString("username"))) {
                list.add(row.optString("user_id"));
            }
        }
        return list;
    }

    /** Who follows the user. */
    private List<String> fans(String name) {
        List<String> list = new ArrayList<String>();
        for (JSONObject row : server.store().table("follows")) {
            if (name.equals(row.optString("user_id"))) {
                list.add(row.optString("username"));
            }
        }
        return list;
    }

    private JSONObject familyRow(String owner, String member) {
        for (JSONObject row : server.store().table("family")) {
            if (owner.equals(row.optString("username")) && member.equals(row.optString("mobile"))) {
                return row;
            }
        }
        return null;
    }

    private List<JSONObject> topicsBy(String name) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject topic : newestFirst(server.store().table("bbs_topics"))) {
            if (name.equals(topic.optString("user_id"))) {
                list.add(topic);
            }
        }
        return list;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> list = new ArrayList<JSONObject>(rows);
        Collections.reverse(list);
        return list;
    }

    /** The page the request asks for ("pages" from 1, "nums" a page). */
    private static <T> List<T> page(List<T> list, Call call) {
        int nums = call.get("nums").isEmpty() ? 20 : Integer.parseInt(call.get("nums"));
        int from = ((call.get("pages").isEmpty() ? 1 : Integer.parseInt(call.get("pages"))) - 1) * nums;
        return list.subList(Math.min(from, list.size()), Math.min(from + nums, list.size()));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
