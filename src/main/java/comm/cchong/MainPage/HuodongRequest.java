/*
 * A GET request whose address is the whole URL given at construction. The callback is handed to
 * GetRequest, and the result object it offers is a HuodongInfoResult.
 */
package comm.cchong.MainPage;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class HuodongRequest extends GetRequest
{
	public static final int DEFAULT_BOARD_ID = 1;
	private String mURL;
	public HuodongRequest(String url, final OperationCallback operationCallback) {
        super(operationCallback);

        mURL = url;
    }

    @Override
    public final String buildUrlQuery() {
        return mURL;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        // Each call gives a fresh, empty result object tied back to this request.
        return new HuodongInfoResult(this);
    }
}
