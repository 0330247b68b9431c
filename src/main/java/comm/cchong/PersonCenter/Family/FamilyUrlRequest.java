/*
 * Sends a GET request whose query is exactly the URL string given to the constructor, with no
 * formatting added. The reply is parsed into a FriendCheckResult holding status, message and an
 * is_friend flag.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FamilyUrlRequest extends GetRequest {
    public static final int DEFAULT_BOARD_ID = 1;
    private String mURL;

    public FamilyUrlRequest(String str, OperationCallback operationCallback) {
        super(operationCallback);
        this.mURL = str;
    }

    @Override
    public final String buildUrlQuery() {
        return this.mURL;
    }

    @Override // comm.cchong.BloodAssistant.net.request.GetRequest
    protected final JSONableObject prepareResultObject() {
        return new FriendCheckResult(this);
    }
}
