/*
 * Remembers, for each problem, the highest reply content id already notified, so that polling
 * alerts only on newer replies. Records live in an ordered in-memory list that is mirrored into
 * SharedPreferences as a JSON array of objects with "p" and "c" keys after each change. A separate
 * sync timestamp string is stored alongside. The single instance loads both values once, from the
 * context given on first use.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import comm.cchong.Common.Utility.StringUtils;

public final class ReplyStore {
    private static final String PREF_NAME = "new_replies";
    private static final String REPLY_KEY = "reply";
    private static final String TIME_KEY = "timeStamp";
    
    /**
     * Past 200 problems the oldest record is dropped, so that problem's next reply will notify
     * again.
     */
    private static final int MAX_CAPACITY = 200;
    private ArrayList<ReplyRecord> repliesList;
    private String timeStamp;           // Last time stamp when new replies are synced.
    private static ReplyStore instance = null;
    private SharedPreferences pref;
    
    private ReplyStore(Context context) {
        super();
        repliesList = new ArrayList<ReplyRecord>();
        timeStamp = "";
        
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String data = pref.getString(REPLY_KEY, "");
        timeStamp = pref.getString(TIME_KEY, "");
        
        // Malformed JSON keeps the records parsed before the error and logs it.
        if (!StringUtils.isEmpty(data)) {
            try {
                JSONArray ja = new JSONArray(data);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject obj = ja.getJSONObject(i);
                    ReplyRecord record = new ReplyRecord();
                    record.problemId = obj.getInt("p");
                    record.contentId = obj.getInt("c");
                    repliesList.add(record);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    
    public static ReplyStore getInstance(Context context) {
        if (instance == null) {
            instance = new ReplyStore(context);
        }
        return instance;
    }
    
    public final String getTimeStamp() {
        return timeStamp;
    }
    
    public final void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        // commit writes synchronously, so the timestamp is stored when this returns.
        pref.edit().putString(TIME_KEY, this.timeStamp).commit();
    }
    
    // Should be notified if there is new response not being notified previously.
    public final boolean shouldNotify(int problemId, int contentId) {
        for (ReplyRecord r : this.repliesList) {
            if (r.problemId == problemId) {
                // With a stored content id of 10, an incoming 12 is saved and notifies, while an
                // incoming 10 or 8 returns false.
                if (r.contentId < contentId) {
                    r.contentId = contentId;
                    syncToPref();
                    return true;
                } else {
                    return false;
                }
            }
        }
        
        // A problem seen for the first time always notifies and starts a new record at the end of
        // the list.
        ReplyRecord r = new ReplyRecord();
        r.problemId = problemId;
        r.contentId = contentId;
        repliesList.add(r);
        if (repliesList.size() > MAX_CAPACITY) {
            // Records are appended in order, so index 0 is the oldest, and one removal is enough
            // since only one record was added.
            repliesList.remove(0);
        }
        syncToPref();
        return true;
    }
    
    public final void syncToPref() {
        // On a JSON error the preferences keep their previous value.
        try {
            JSONArray ja = new JSONArray();
            for (ReplyRecord r : this.repliesList) {
                JSONObject obj = new JSONObject();
                obj.put("p", r.problemId);
                obj.put("c", r.contentId);
                ja.put(obj);
            }
            String data = ja.toString();
            pref.edit().putString(REPLY_KEY, data).commit();
        } catch (JSONException e) {
        }
    }
}
