/*
 * A GET request whose query is exactly the full URL string it was built with; the reply is parsed
 * into a FunNumResult.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserPageUrlOperation extends GetRequest {
	public static final int DEFAULT_BOARD_ID = 1;
	private String mURL;

    public UserPageUrlOperation(String strUrl, OperationCallback callback) {
        super(callback);
        mURL = strUrl;
    }

    @Override
    public final String buildUrlQuery() {
    	// Returned as it is, so callers must put the action and all parameters into the URL
    	// themselves.
    	return mURL;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new FunNumResult(this);
    }
}
