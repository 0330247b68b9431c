/*
 * Turns one batch record into a list of chat messages. It reads the batch id, creation time and
 * fast-answer info, then derives one sender type from the type letter. The "content" string is
 * parsed as a JSON array of messages. Request-assess messages set a flag instead of joining the
 * list, patient-meta messages are dropped, and the rest get the batch's sender type. Returns null
 * when the content cannot be parsed as a JSON array.
 */
package comm.cchong.BloodAssistant.consult;

import java.util.Date;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostBatch {

    private boolean reqAssess = false;

    private String postBatchId;
    private String fastAnswerInfo;

    private Date createdTime;

    private LinkedList<MediaChatMessage> postList;

    public PostBatch() {

    }

    public final PostBatch fromJSON(JSONObject json) {
        try {
            // A missing key gives 0, so the date becomes the epoch.
            createdTime = new Date(json.optLong("created_time_ms"));
            postBatchId = json.optString("id");
            fastAnswerInfo = json.optString("fast_answer_info");
            postList = new LinkedList<MediaChatMessage>();

            int userType;
            String type = json.optString("type");
            // "p" maps to USER and "d" to DOCTOR. Anything else, including a missing key (which
            // reads as an empty string), maps to ASSESS.
            if (type.equals("p")) {
                userType = MessageUserType.USER;
            } else if (type.equals("d")) {
                userType = MessageUserType.DOCTOR;
            } else {
                userType = MessageUserType.ASSESS;
            }

            String content = json.optString("content");

            // The content holds JSON as text, so it is parsed a second time. Empty or invalid text
            // throws JSONException, which sends control to the catch.
            JSONArray arrayJson = new JSONArray(content);

            for (int i = 0; i < arrayJson.length(); i++) {
                JSONObject messageJson = arrayJson.optJSONObject(i);
                MediaChatMessage chatMessage = new MediaChatMessage();
                chatMessage.fromJSONObject(messageJson);

                // reqAssess is never reset, so once any parsed message sets it, it stays true on
                // this object.
                if (chatMessage.getContentType() == MessageContentType.REQ_ASSESS) {
                    reqAssess = true; // It wouldn't be added in list
                } else if (chatMessage.getContentType() != MessageContentType.PATIENT_META) {
                    chatMessage.setUserType(userType);
                    postList.add(chatMessage);
                }
            }

            return this;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException. The earlier fields are already set, but the caller
        // receives null.
        return null;
    }

    public final Date getCreatedTime() {
        return createdTime;
    }

    public final String getFastAnswerInfo() {
        return fastAnswerInfo;
    }

    public final String getPostBatchId() {
        return postBatchId;
    }

    public final LinkedList<MediaChatMessage> getPostList() {
        return postList;
    }

    public final boolean hasReqAssess() {
        return reqAssess;
    }
}
