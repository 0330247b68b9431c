/*
 * Holds the parsed reply to FriendMsgListRequest: one page of MsgItem entries from the "res"
 * array, plus the status.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;
import comm.cchong.PersonCenter.MyMsg.MsgItem;

import java.util.ArrayList;

public final class FriendMsgListResult extends JSONableObject {
    @JSONDict(key = "res")
    public ArrayList<MsgItem> list;
    @JSONDict(key = "status")
    public String status;
    /**
     * The reply's "msg" key is stored in this field, which is named type.
     */
    @JSONDict(key = "msg")
    public String type;
    final FriendMsgListRequest outer;

    public FriendMsgListResult(FriendMsgListRequest friendMsgListRequest) {
        this.outer = friendMsgListRequest;
    }
}
