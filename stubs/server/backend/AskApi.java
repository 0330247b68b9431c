// Part of the stand-in for the app's backend: ask a doctor. Questions are created free
// (/api/v4/free_problem/create/: a device's first question to an ordinary doctor is free) or paid
// (/api/problem/creation/); a question that is not free waits for a payment that never comes: no doctor
// answers it and nothing can be added to it. /api/problem/<id>/detail/ gives the conversation (the body
// URL-encoded twice, as the app reads it), /api/v4/problem/<id>/content/patient_create/ adds the patient's
// text, pictures and voice (files come from upload.php, served back under /media/), /api/problem/<id>/assess/
// rates the answer and closes the question. Favourites (/api/v4/problem/favor/), followed doctors
// (/api/v5/doctor/<id>/follow), the patient list (/api/patient_profile/) and the feedback conversation
// (/api/v4/feedback/detail/: the device's feedback.php messages and the replies to them) complete it.
// The owner of questions, favourites and patients is the device (the device_id the app sends).
// Tables: "problems" (one question, its "content" the batches of the conversation), "problem_favors",
// "doctor_follows", "patients" {device_id, id, name, sex, age} (a test adds them), "feedback_replies";
// it reads "uploads" (upload.php) and "feedback" (feedback.php). data.json "ask": the doctor who answers,
// the prices by doctor type and other users' questions.
// A test answers as the doctor with doctorReply, closes a question with close and replies to feedback
// with feedbackReply.
package backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public final class AskApi implements BackendServer.Handler {
    private final BackendServer server;

    private AskApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        AskApi api = new AskApi(server);
        for (String path : new String[] {"/api/v4/free_problem/create/", "/api/problem/creation/", "/api/problem/*",
                "/api/v4/problem/*", "/api/v4/problem/favor/", "/api/v5/doctor/*", "/api/patient_profile/",
                "/api/v4/feedback/detail/", "/media/*"}) {
            server.on(path, null, api);
        }
    }

    /** The doctor answers a question: a text batch; the question is answered. An unpaid question gets no answer. */
    public static void doctorReply(BackendServer server, String problemId, String text) throws JSONException {
        synchronized (server.store()) {
            JSONObject problem = server.store().find("problems", "id", problemId);
            if (problem == null || unpaid(problem)) {
                throw new IllegalStateException("no question to answer: " + problemId);
            }
            problem.put("doctor", server.data().getJSONObject("ask").getJSONObject("doctor"));
            addBatch(problem, "d", new JSONArray().put(BackendServer.json("type", "text", "text", text)));
            problem.put("status", "s");
        }
    }

    /** The question is closed (it can still be rated). */
    public static void close(BackendServer server, String problemId) throws JSONException {
        synchronized (server.store()) {
            server.store().find("problems", "id", problemId).put("status", "c");
        }
    }

    /** A reply to the device's feedback. */
    public static void feedbackReply(BackendServer server, String deviceId, String text) {
        server.store().add("feedback_replies", BackendServer.json("device_id", deviceId, "text", text,
                "time", System.currentTimeMillis()));
    }

    @Override
    public JSONObject handle(Call call) throws Exception {
        String device = call.get("device_id");
        String path = call.path;
        if (path.startsWith("/media/")) {
            return media(call, path.substring("/media/".length()));
        }
        if (path.equals("/api/v4/free_problem/create/")) {
            JSONObject problem = create(call, device, true);
            boolean free = problem.getInt("price") == 0;
            return BackendServer.json("problem_id", problem.getString("id"), "is_current", 1,
                    "accelerated_status", free ? "na" : "l", "is_exceed_limit", free ? 0 : 1);
        }
        if (path.equals("/api/problem/creation/")) {
            JSONObject problem = create(call, device, false);
            String text = unpaid(problem) ? payText(problem) : "Your question has been sent. A doctor will answer soon.";
            return BackendServer.json("id", problem.getString("id"), "text", text);
        }
        if (path.equals("/api/v4/problem/favor/")) {
            return favor(call, device);
        }
        if (path.equals("/api/patient_profile/")) {
            JSONArray list = new JSONArray();
            for (JSONObject row : server.store().table("patients")) {
                if (device.equals(row.optString("device_id"))) {
                    list.put(row);
                }
            }
            return send(call, list.toString().getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals("/api/v4/feedback/detail/")) {
            return send(call, twiceEncoded(BackendServer.json("content", feedback(device))));
        }
        String[] parts = path.split("/");
        if (path.startsWith("/api/v5/doctor/")) { // /api/v5/doctor/<id>/follow
            JSONObject row = BackendServer.json("device_id", device, "doctor_id", parts[4]);
            remove("doctor_follows", row);
            if (call.get("follow").equals("1")) {
                server.store().add("doctor_follows", row);
            }
            return BackendServer.ok("");
        }
        boolean v4 = path.startsWith("/api/v4/");
        JSONObject problem = problem(parts[v4 ? 4 : 3]);
        String action = parts[v4 ? 5 : 4];
        if (action.equals("detail")) {
            return send(call, twiceEncoded(detail(problem, device)));
        }
        if (!device.equals(problem.optString("_device"))) {
            throw new Fail(403, "This is not your question.");
        }
        if (action.equals("assess")) {
            if (!hasDoctorReply(problem)) {
                throw new Fail(400, "No doctor has answered yet.");
            }
            problem.put("assessment_choice", Integer.parseInt(call.need("assess_type"))).put("status", "e");
            return BackendServer.ok("Thank you for your rating.");
        }
        // content/patient_create: the patient adds to the conversation
        if (unpaid(problem)) {
            throw new Fail(402, payText(problem));
        }
        if (problem.getString("status").equals("c") || problem.getString("status").equals("e")) {
            throw new Fail(400, "This question is closed.");
        }
        JSONArray pieces = pieces(problem, call.need("content"));
        if (pieces.length() > 0) {
            addBatch(problem, "p", pieces);
        }
        return BackendServer.json("content_id", problem.getJSONArray("content").length(), "user_balance", 0);
    }

    /** A new question of the device; free when it is its first free one to an ordinary doctor. */
    private JSONObject create(Call call, String device, boolean freeAsked) throws JSONException {
        String type = call.get("doc_type").isEmpty() ? "n" : call.get("doc_type");
        boolean free = freeAsked && type.equals("n");
        for (JSONObject row : server.store().table("problems")) {
            if (device.equals(row.getString("_device")) && row.getInt("price") == 0) {
                free = false;
            }
        }
        JSONObject problem = BackendServer.json("id", String.valueOf(100001 + server.store().table("problems").size()),
                "_device", device, "doc_type", type, "status", free ? "a" : "n",
                "price", free ? 0 : server.data().getJSONObject("ask").getJSONObject("prices").getInt(type),
                "assessment_choice", 0, "has_patient_meta", false, "created_time_ms", System.currentTimeMillis(),
                "content", new JSONArray());
        JSONArray pieces = pieces(problem, call.need("content"));
        String title = call.get("title");
        for (int i = 0; i < pieces.length() && title.isEmpty(); i++) {
            title = pieces.getJSONObject(i).optString("text");
        }
        problem.put("title", title);
        addBatch(problem, "p", pieces);
        return server.store().add("problems", problem);
    }

    /** The pieces the app posts (text, image, audio, patient_meta); the patient's data is noted. */
    private static JSONArray pieces(JSONObject problem, String content) throws JSONException {
        JSONArray all = new JSONArray(content);
        JSONArray shown = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("type").equals("patient_meta")) {
                problem.put("has_patient_meta", true).put("patient", all.getJSONObject(i));
            } else {
                shown.put(all.getJSONObject(i));
            }
        }
        if (shown.length() == 0 && !problem.getBoolean("has_patient_meta")) {
            throw new Fail(400, "Nothing to send.");
        }
        return shown;
    }

    private static void addBatch(JSONObject problem, String type, JSONArray pieces) throws JSONException {
        JSONArray content = problem.getJSONArray("content");
        content.put(BackendServer.json("id", String.valueOf(content.length() + 1), "type", type,
                "created_time_ms", System.currentTimeMillis(), "content", pieces));
    }

    private JSONObject problem(String id) throws JSONException {
        JSONObject problem = server.store().find("problems", "id", id);
        JSONArray others = server.data().getJSONObject("ask").getJSONArray("problems");
        for (int i = 0; problem == null && i < others.length(); i++) {
            if (others.getJSONObject(i).getString("id").equals(id)) {
                problem = others.getJSONObject(i);
            }
        }
        if (problem == null) {
            throw new Fail(404, "no such question");
        }
        return problem;
    }

    private static boolean unpaid(JSONObject problem) {
        return problem.optInt("price") > 0;
    }

    private static String payText(JSONObject problem) {
        return "Pay " + problem.optInt("price") + " to send this question to a doctor.";
    }

    private static boolean hasDoctorReply(JSONObject problem) throws JSONException {
        JSONArray content = problem.getJSONArray("content");
        for (int i = 0; i < content.length(); i++) {
            if (content.getJSONObject(i).getString("type").equals("d")) {
                return true;
            }
        }
        return false;
    }

    /** The question as ProblemDetail reads it. */
    private JSONObject detail(JSONObject problem, String device) throws Exception {
        String id = problem.getString("id");
        int favors = 0;
        boolean favored = false;
        for (JSONObject row : server.store().table("problem_favors")) {
            if (id.equals(row.getString("problem_id"))) {
                favors++;
                favored |= device.equals(row.getString("device_id"));
            }
        }
        String type = problem.getString("doc_type");
        JSONObject detail = BackendServer.json("problem", BackendServer.json("id", id,
                "title", encode(encode(problem.getString("title"))), "status", problem.getString("status"),
                "price", problem.getInt("price"), "favor_num", favors,
                "assessment_choice", problem.getInt("assessment_choice"), "clinic_no", -1),
                "content", problem.getJSONArray("content"), "is_favor", favored,
                "is_mine", device.equals(problem.optString("_device")), "has_patient_meta", problem.getBoolean("has_patient_meta"),
                "interact_status", "na", "exceed_limit_string", unpaid(problem) ? payText(problem) : "",
                "is_good", type.equals("g"), "is_quick", type.equals("q"),
                "share_link", "http://www.health-app.example/problem/" + id);
        JSONObject doctor = problem.optJSONObject("doctor");
        if (doctor != null) {
            detail.put("doc_id", doctor.getString("id")).put("doc_name", doctor.getString("name"))
                    .put("doc_title", doctor.getString("title")).put("image", doctor.optString("image"))
                    .put("doctor", doctor.toString());
        }
        return detail;
    }

    /** The device's feedback messages (feedback.php) and the replies, in time order, as batches. */
    private JSONArray feedback(String device) throws JSONException {
        List<JSONObject> batches = new ArrayList<JSONObject>();
        for (JSONObject row : server.store().table("feedback")) {
            if (device.equals(row.optString("device_id"))) {
                JSONArray pieces;
                try {
                    pieces = new JSONArray(row.getString("content"));
                } catch (JSONException e) { // a plain suggestion
                    pieces = new JSONArray().put(BackendServer.json("type", "text", "text", row.getString("content")));
                }
                long time;
                try {
                    time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(row.getString("date")).getTime();
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                }
                batches.add(BackendServer.json("type", "p", "created_time_ms", time, "content", pieces));
            }
        }
        for (JSONObject row : server.store().table("feedback_replies")) {
            if (device.equals(row.getString("device_id"))) {
                batches.add(BackendServer.json("type", "d", "created_time_ms", row.getLong("time"), "content",
                        new JSONArray().put(BackendServer.json("type", "text", "text", row.getString("text")))));
            }
        }
        JSONArray sorted = new JSONArray();
        while (!batches.isEmpty()) {
            JSONObject first = batches.get(0);
            for (JSONObject batch : batches) {
                if (batch.getLong("created_time_ms") < first.getLong("created_time_ms")) {
                    first = batch;
                }
            }
            batches.remove(first);
            sorted.put(first.put("id", String.valueOf(sorted.length() + 1)));
        }
        return sorted;
    }

    /** POST adds the listed questions to the device's favourites, DELETE removes the one in the URL. */
    private JSONObject favor(Call call, String device) throws JSONException {
        String target = "";
        for (String pair : call.exchange.getRequestURI().getRawQuery().split("&")) {
            if (pair.startsWith("problem_id=") && target.isEmpty()) {
                target = pair.substring("problem_id=".length());
            }
        }
        if (call.exchange.getRequestMethod().equals("DELETE")) {
            remove("problem_favors", BackendServer.json("device_id", device, "problem_id", target));
        } else {
            for (String id : call.need("problem_id").split("\\|")) {
                JSONObject row = BackendServer.json("device_id", device, "problem_id", id);
                remove("problem_favors", row);
                server.store().add("problem_favors", row);
            }
        }
        return BackendServer.ok("");
    }

    /** Removes the rows that hold all the keys of the given row. */
    private void remove(String table, JSONObject row) {
        Iterator<JSONObject> rows = server.store().table(table).iterator();
        while (rows.hasNext()) {
            JSONObject each = rows.next();
            boolean same = true;
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                same &= row.optString(key).equals(each.optString(key));
            }
            if (same) {
                rows.remove();
            }
        }
    }

    /** An uploaded file; "s_<name>" is its thumbnail, here the file itself. */
    private JSONObject media(Call call, String name) throws Exception {
        JSONObject file = server.store().find("uploads", "name", name);
        if (file == null && name.startsWith("s_")) {
            file = server.store().find("uploads", "name", name.substring(2));
        }
        if (file == null) {
            throw new Fail(404, "no such file");
        }
        return send(call, Base64.getDecoder().decode(file.getString("_data")));
    }

    private static byte[] twiceEncoded(JSONObject json) {
        return encode(encode(json.toString())).getBytes(StandardCharsets.UTF_8);
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a body of its own; null tells the server the answer is sent. */
    private static JSONObject send(Call call, byte[] body) throws Exception {
        call.exchange.sendResponseHeaders(200, body.length);
        call.exchange.getResponseBody().write(body);
        call.exchange.close();
        return null;
    }
}
