/*
 * Stand-in for the Tencent QQ SDK's obfuscated user-info API (com.tencent.connect.a): a(listener) answers with the
 * signed-in account's profile (nickname and head images, as get_user_info gives them), or an error when the token
 * holds no signed-in account.
 */
package com.tencent.connect;

import com.tencent.connect.auth.AuthToken;
import com.tencent.tauth.b_2;
import com.tencent.tauth.d;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final AuthToken mToken;

    public a_2(AuthToken token) {
        mToken = token;
    }

    public void a(b_2 listener) {
        if (mToken.getOpenId() == null) {
            listener.onError(new d(-1, "not logged in"));
            return;
        }
        JSONObject info = new JSONObject();
        try {
            info.put("ret", 0);
            info.put("nickname", mToken.getNickname());
            // All three head-image keys get one URL here; QQ gives a different size under each.
            info.put("figureurl", mToken.getFigureUrl());
            info.put("figureurl_2", mToken.getFigureUrl());
            info.put("figureurl_qq_2", mToken.getFigureUrl());
        } catch (JSONException e) {
        }
        listener.onComplete(info);
    }
}
