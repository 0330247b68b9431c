/*
 * Stand-in for the Sina Weibo SDK's obfuscated app registration (com.sina.weibo.sdk.auth.WeiboAuth's role):
 * the app key, the OAuth redirect URL and the scope the SSO sign-in asks for.
 */
package com.sina.weibo.sdk.a;

import android.content.Context;

public class a_2 {
    final String mAppKey;
    final String mRedirectUrl;
    final String mScope;

    public a_2(Context context, String appKey, String redirectUrl, String scope) {
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
        mScope = scope;
    }
}
