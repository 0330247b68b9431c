/*
 * Stand-in for the WeChat SDK's shared link (com.tencent.mm.sdk.openapi.WXWebpageObject).
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
