/*
 * Stand-in for the WeChat SDK's share messages (com.tencent.mm.sdk.openapi.SendMessageToWX): the request (a message
 * to a chat or to the Moments timeline) and the response WeChat sends back to WXEntryActivity.
 */
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
    }
}
