/*
 * Stand-in for the Tencent QQ SDK's obfuscated error (com.tencent.tauth.d, UiError's own class): a code and a message.
 */
package com.tencent.tauth;

public class d {
    public final int errorCode;
    public final String errorMessage;

    public d(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
