/*
 * Stand-in for the Sina Weibo SDK's obfuscated SSO handler (com.sina.weibo.sdk.auth.sso.SsoHandler's role). There is
 * no Weibo client here; it counts as installed (a()), and a test sets what it would do:
 * setAuthorizeResult (the values Weibo hands back: access_token, expires_in, uid, userName ...; none: the user
 * cancels). a(listener) authorizes and answers through the app's listener at once.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.a.c_2;

public class a_2 {
    private static Bundle sAuthResult;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 auth) {
    }

    public static void setAuthorizeResult(Bundle values) {
        sAuthResult = values;
    }

    /** Whether the Weibo client that signs in is installed. */
    public boolean a() {
        return true;
    }

    /** Authorizes: the values set by the test, else a cancel. */
    public void a(c_2 listener) {
        if (sAuthResult == null) {
            listener.a();
        } else {
            listener.a(new Bundle(sAuthResult));
        }
    }

    /** The SSO activity's result; nothing comes back here, since a(listener) has answered already. */
    public void a(int requestCode, int resultCode, Intent data) {
    }
}
