/*
 * Stand-in for the Sina Weibo SDK's API callback: the server's JSON answer, or the failure.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.f.c_2;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(c_2 exception);
}
