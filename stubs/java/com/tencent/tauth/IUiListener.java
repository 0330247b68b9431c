/*
 * Stand-in for the Tencent QQ SDK's callback (com.tencent.tauth.IUiListener) of login and share.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
