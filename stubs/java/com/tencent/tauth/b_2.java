/*
 * Stand-in for the Tencent QQ SDK's obfuscated API callback (com.tencent.tauth.b): the user-info call answers here.
 */
package com.tencent.tauth;

public interface b_2 {
    void onComplete(Object response);

    void onError(d error);

    void onCancel();
}
