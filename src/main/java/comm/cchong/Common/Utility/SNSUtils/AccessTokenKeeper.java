/*
 * Stores the Weibo token's uid, token and absolute expiry in private preferences and rebuilds a
 * b_2 from them. writeAccessToken saves the expiry as epoch milliseconds. readAccessToken turns
 * that back into remaining seconds under "expires_in" and passes the Bundle to b_2.a.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.a.b_2;

/** Keeps the Weibo access token (uid, token, expiry) in the app's preferences between runs. */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

    public static void writeAccessToken(Context context, b_2 token) {
        // commit writes synchronously before returning, and its boolean result is ignored.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()
                .putString("uid", token.getUid())
                .putString("access_token", token.getToken())
                .putLong("expires_time", token.getExpiresTime())
                .commit();
    }

    public static b_2 readAccessToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        Bundle values = new Bundle();
        values.putString("uid", pref.getString("uid", ""));
        values.putString("access_token", pref.getString("access_token", ""));
        // the token reads expiry as seconds from now
        long left = (pref.getLong("expires_time", 0) - System.currentTimeMillis()) / 1000;
        // An expiry one hour ahead gives 3,600,000 ms / 1000 = "3600"; an expiry already past
        // gives a negative count.
        values.putString("expires_in", String.valueOf(left));
        return b_2.a(values);
    }
}
