/*
 * GET request that sends a URL built by the caller unchanged and parses the reply into a
 * TopicListResult, which keeps a reference back to this request.
 */
package comm.cchong.PersonCenter.MyTopic;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class TopicListOperation extends GetRequest {
    public static final int DEFAULT_BOARD_ID = 1;

    public TopicListOperation(String url, OperationCallback callback) {
        super(callback);
        this.mURL = url;
    }

    @Override
    public final String buildUrlQuery() {
    	// No query is assembled here, so paging values must already be in the URL.
    	return mURL;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new TopicListResult(this);
    }

    private String mURL;
}
