/*
 * Stand-in for the WeChat SDK's response base (com.tencent.mm.sdk.openapi.BaseResp) with its error codes.
 */
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {
    public int errCode;
    public String transaction;

    /**
     * The WeChat SDK also defines ERR_COMM (-1), ERR_SENT_FAILED (-3) and ERR_UNSUPPORT (-5),
     * which this stub lacks.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }
}
