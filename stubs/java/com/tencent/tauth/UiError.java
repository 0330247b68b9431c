/*
 * Stand-in for the Tencent QQ SDK's error (com.tencent.tauth.UiError) handed to IUiListener.onError.
 */
package com.tencent.tauth;

public class UiError extends d {
    public UiError(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
