/*
 * Stand-in for the WeChat SDK's sign-in messages (com.tencent.mm.sdk.openapi.SendAuth): the request (scope, state)
 * and the response WeChat sends back to WXEntryActivity (the state echoed, token = the authorization code).
 */
package com.tencent.mm.sdk.openapi;

public final class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String state;
        public String token;
    }
}
