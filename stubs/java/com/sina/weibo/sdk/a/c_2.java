/*
 * Stand-in for the Sina Weibo SDK's obfuscated sign-in callback (com.sina.weibo.sdk.auth.WeiboAuthListener's role):
 * a() cancelled, a(Bundle) authorized with these values, a(exception) failed.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c_2 {
    void a();

    void a(Bundle values);

    void a(com.sina.weibo.sdk.f.c_2 exception);
}
