/*
 * Stand-in for the WeChat SDK's shared text (com.tencent.mm.sdk.openapi.WXTextObject).
 */
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;

    public WXTextObject() {
    }

    public WXTextObject(String text) {
        this.text = text;
    }
}
