/*
 * Remembers recently received message ids for each kind in preferences, so that a repeated
 * delivery can be detected. receiveNews and receiveTip use separate keys. receiveMsg loads the
 * stored JSON array and returns false if the id is already present. Otherwise it appends the id,
 * drops the oldest entry when more than ten are kept, saves the array and returns true.
 */
package comm.cchong.BloodAssistant.data;

import android.content.Context;

import comm.cchong.Common.Utility.Logger;
import comm.cchong.G7Annotation.Utils.PreferenceUtils;

import org.json.JSONArray;

/**
 * 消息中心客户端接收跟踪
 */
public final class MessageReceiveTracker {
    

    /**
     * At most ten ids are kept per key; an id older than that counts as new again.
     */
    private static final int LIMIT_LENGTH = 10;
    
    private Context mContext;
    
    private static MessageReceiveTracker sInstance;
    
    private MessageReceiveTracker(Context ctx) {
        this.mContext = ctx;
    }
    
    /**
     * Synchronized lazy singleton; the first caller's context is used for all later preference
     * access.
     */
    public synchronized static MessageReceiveTracker getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new MessageReceiveTracker(ctx);
        }
        return sInstance;
    }

    /**
     * 资讯是否收到
     */
    public final boolean receiveNews(int id) {
        return receiveMsg("m3", id);
    }

    /**
     * 科普是否收到
     */
    public final boolean receiveTip(int id) {
        return receiveMsg("m4", id);
    }
    
    private boolean receiveMsg(String key, int id) {
        boolean ret;
        try {
        JSONArray jrray = loadJsonArray(key);
            if (isValInJsonArray(jrray, id)) {
                ret = false;
            } else {
                jrray.put(id);
                // One id is added per call, so dropping index 0 once is enough: ten stored plus
                // one put gives 11, and the copy keeps the newest 10.
                if (jrray.length() > LIMIT_LENGTH) {
                    JSONArray newJrray = new JSONArray();
                    for (int i = 1; i < jrray.length(); i++) {
                        newJrray.put(jrray.get(i));
                    }
                    jrray = newJrray;
                }
                PreferenceUtils.set(mContext, key, jrray.toString());
                ret = true;
            }
        } catch (Exception e) {
            // Any failure reports the message as not new, and nothing is saved.
            ret = false;
            Logger.debug(e);
        }
        return ret;
    }
    
    private JSONArray loadJsonArray(String key) {
        JSONArray jrray;
        try {
            // Defaults to "[]"; a corrupt stored value falls back to an empty array.
            String str = (String) PreferenceUtils.get(mContext, key, "[]");
            jrray = new JSONArray(str);
        } catch (Exception e) {
            jrray = new JSONArray();
            Logger.debug(e);
        }
        return jrray;
    }

    private <T> boolean isValInJsonArray(JSONArray jrray, T id) {
        boolean ret;
        try {
            ret = false;
            for (int i = 0; i < jrray.length(); i++) {
                // equals compares the boxed id with the stored element, so type as well as value
                // must match.
                if (jrray.get(i).equals(id)) {
                    ret = true;
                    break;
                }
            }
        } catch (Exception e) {
            ret = false;
            Logger.debug(e);
        }
        return ret;
    }
}
