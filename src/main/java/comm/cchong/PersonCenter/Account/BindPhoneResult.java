/*
 * JSON reply of the bind-phone request, filled by JSONableObject from the keys status, msg and
 * res. BindPhoneResponseHandler reads all three fields.
 */
package comm.cchong.PersonCenter.Account;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.account.AccountInfo;

public class BindPhoneResult extends JSONableObject {
    @JSONDict(key = "status")
    protected String mStatus;
    @JSONDict(key = "msg")
    protected String mMsg;
    @JSONDict(key = "res")
    protected AccountInfo mUsr;

    public BindPhoneResult()
    {
    }
}
