/*
 * Stand-in for the Sina Weibo SDK's obfuscated exception (com.sina.weibo.sdk.exception.WeiboException's role).
 */
package com.sina.weibo.sdk.f;

public class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
