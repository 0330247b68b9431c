/*
 * Builds a GET request for one user's family list and supplies a FamilyListResult as the object
 * the reply is parsed into.
 */
package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class FamilyListRequest extends GetRequest {
    public static final int DEFAULT_BOARD_ID = 1;
    private String mUserName;

    public FamilyListRequest(String str, OperationCallback operationCallback) {
        super(operationCallback);
        this.mUserName = str;
    }

    @Override
    public final String buildUrlQuery() {
        // The user name is inserted exactly as given through %s. A null name becomes the text
        // "null" in the query, and nothing checks for an empty name.
        Object[] objArr = new Object[1];
        objArr[0] = this.mUserName;
        return String.format("http://www.health-service.example/api/do_user_friends.php?Action=getFamilyList&username=%s", objArr);
    }

    @Override // comm.cchong.BloodAssistant.net.request.GetRequest
    protected final JSONableObject prepareResultObject() {
        return new FamilyListResult(this);
    }
}
