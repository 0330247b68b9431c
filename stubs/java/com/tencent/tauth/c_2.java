/*
 * Stand-in for the Tencent QQ SDK's obfuscated login holder (com.tencent.tauth.c): what Tencent is under its
 * obfuscated name (Tencent extends it). a() is the access token, b() the openid, c() the token the user-info call takes.
 */
package com.tencent.tauth;

import com.tencent.connect.auth.AuthToken;

public class c_2 {
    protected final AuthToken mToken;

    c_2(AuthToken token) {
        mToken = token;
    }

    public String a() {
        return mToken.getAccessToken();
    }

    public String b() {
        return mToken.getOpenId();
    }

    public AuthToken c() {
        return mToken;
    }
}
