/*
 * Stand-in for the Tencent QQ SDK's entry point (com.tencent.tauth.Tencent): QQ login and sharing to QQ.
 * There is no QQ here. login answers with the account a test set through setLoginIdentity (none set: the user
 * cancels); a share is accepted, kept for a test to read (getLastQQShare) and answered onComplete.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.AuthToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent extends c_2 {
    private static AuthToken sAccount;
    private static Bundle sLastQQShare;

    private Tencent(String appId) {
        super(new AuthToken(appId));
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The QQ account the next logins sign in with; a null openId makes them cancel. */
    public static void setLoginIdentity(String openId, String accessToken, String nickname, String figureUrl) {
        if (openId == null) {
            sAccount = null;
        } else {
            sAccount = new AuthToken(null);
            sAccount.setAccount(openId, accessToken, nickname, figureUrl);
        }
    }

    public static Bundle getLastQQShare() {
        return sLastQQShare;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        if (sAccount == null) {
            listener.onCancel();
            return;
        }
        mToken.setAccount(sAccount.getOpenId(), sAccount.getAccessToken(), sAccount.getNickname(),
                sAccount.getFigureUrl());
        JSONObject answer = answer();
        try {
            answer.put("openid", mToken.getOpenId());
            answer.put("access_token", mToken.getAccessToken());
        } catch (JSONException e) {
        }
        listener.onComplete(answer);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        sLastQQShare = new Bundle(params);
        listener.onComplete(answer());
    }

    private static JSONObject answer() {
        JSONObject answer = new JSONObject();
        try {
            answer.put("ret", 0);
        } catch (JSONException e) {
        }
        return answer;
    }
}
