/*
 * Stand-in for the Sina Weibo SDK's status API: posts a status (text, and an image or none) as the user the token
 * belongs to, for the app's Weibo share. No app caller names its obfuscated name, so it has a readable one.
 * There is no Weibo here: a valid token's post is kept for a test to read (getLastStatus) and answered
 * with the posted status; an invalid token fails.
 */
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.f.c_2;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusesAPI {
    private static String sLastStatus;
    private static long sPosted;

    private final b_2 mToken;

    public StatusesAPI(b_2 token) {
        mToken = token;
    }

    public static String getLastStatus() {
        return sLastStatus;
    }

    /**
     * The image is ignored in this stub; Weibo's API posts it with the text.
     */
    public void update(String status, Bitmap image, RequestListener listener) {
        if (mToken == null || !mToken.a()) {
            listener.onWeiboException(new c_2("invalid access token"));
            return;
        }
        sLastStatus = status;
        JSONObject posted = new JSONObject();
        try {
            posted.put("id", ++sPosted);
            posted.put("text", status);
            posted.put("user", new JSONObject().put("id", mToken.getUid()));
        } catch (JSONException e) {
        }
        listener.onComplete(posted.toString());
    }
}
