/*
 * GET request for the user-center status. The caller supplies the full URL, which buildUrlQuery
 * returns unchanged. prepareResultObject gives a fresh UserCenterStatusResult for the response to
 * be read into.
 */
package comm.cchong.PersonCenter;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserCenterStatusTask extends GetRequest
{
    public static final int DEFAULT_BOARD_ID = 1;
    private String mURL;

    public UserCenterStatusTask(String bpQuery, OperationCallback callback)
    {
    	super(callback);
        this.mURL = bpQuery;
    }

    public final String buildUrlQuery()
    {
        return this.mURL;
    }

    protected final JSONableObject prepareResultObject()
    {
        return new UserCenterStatusResult(this);
    }
}
