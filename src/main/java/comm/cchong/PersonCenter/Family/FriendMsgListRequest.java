/*
 * Builds a paged GET request for messages between two users of a given type, at twenty per page,
 * and parses the reply into a FriendMsgListResult.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FriendMsgListRequest extends GetRequest {
    private String mMsgType;
    private int mPageNum;
    private String mUserFrom;
    private String mUserTarget;

    /**
     * The arguments arrive as from, target, type, offset, but the fields are set in a different
     * order, so keep this mapping when editing.
     */
    public FriendMsgListRequest(String str, String str2, String str3, int i, OperationCallback operationCallback) {
        super(operationCallback);
        this.mMsgType = str3;
        this.mUserTarget = str2;
        this.mUserFrom = str;
        // Integer division turns the item offset into a page number that starts at 1. Offsets 0 to
        // 19 give page 1, 20 gives page 2 and 45 gives page 3.
        this.mPageNum = (i / 20) + 1;
    }

    @Override
    public final String buildUrlQuery() {
        Object[] objArr = new Object[4];
        // The target user fills the username parameter and the from user fills the from parameter.
        objArr[0] = this.mUserTarget;
        objArr[1] = this.mUserFrom;
        objArr[2] = this.mMsgType;
        objArr[3] = Integer.valueOf(this.mPageNum);
        return String.format("http://www.health-service.example/api/do_msg.php?Action=getMsgListForFriend&username=%s&from=%s&type=%s&pages=%d&nums=20", objArr);
    }

    @Override // comm.cchong.BloodAssistant.net.request.GetRequest
    protected final JSONableObject prepareResultObject() {
        return new FriendMsgListResult(this);
    }
}
