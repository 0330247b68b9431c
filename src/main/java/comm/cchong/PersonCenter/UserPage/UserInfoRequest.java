/*
 * GET request that sends the caller's full URL unchanged. It builds a UserInfo, linked back to
 * this request, as the object the reply is read into. DEFAULT_BOARD_ID is not read in this class.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserInfoRequest extends GetRequest {
    public static final int DEFAULT_BOARD_ID = 1;
    private String mURL;

    public UserInfoRequest(String url, OperationCallback callback) {
        super(callback);
        this.mURL = url;
    }

    @Override
    public final String buildUrlQuery() {
        return this.mURL;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new UserInfo(this);
    }
}
