/*
 * Stand-in for the Sina Weibo SDK's obfuscated access token (com.sina.weibo.sdk.auth.Oauth2AccessToken's role):
 * a(Bundle) reads the values an authorization hands back; a() tells whether the token is still valid.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    private String mToken;
    private String mUid;
    private long mExpiresTime;

    public static b_2 a(Bundle values) {
        b_2 token = new b_2();
        token.mToken = values.getString("access_token");
        token.mUid = values.getString("uid");
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn)) {
            token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        }
        return token;
    }

    public boolean a() {
        return !TextUtils.isEmpty(mToken) && System.currentTimeMillis() < mExpiresTime;
    }

    public String getToken() {
        return mToken;
    }

    public String getUid() {
        return mUid;
    }

    public long getExpiresTime() {
        return mExpiresTime;
    }
}
