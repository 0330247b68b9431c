/*
 * GET request for one 20-item page of the topics a user posted, with the reply parsed into a
 * NewsListResult.
 */
package comm.cchong.PersonCenter.MyTopic;

import comm.cchong.BBS.NewsListResult;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class UserTopicListOperation extends GetRequest {
    public static final int DEFAULT_BOARD_ID = 1;
    private int mPageNum;
    private String mUsername;

    public UserTopicListOperation(String username, int start_idx, OperationCallback callback) {
        super(callback);
        // Offsets become 1-based pages: start_idx 0 gives page 1, and 100 gives page 6.
        this.mPageNum = (start_idx / 20) + 1;
        this.mUsername = username;
    }

    @Override
    public final String buildUrlQuery() {
        // nums stays at 20 so that each page starts at the offset the page number was computed
        // from.
        return String.format("http://www.health-api.example/api/do_topic.php?Action=getUserTopicList&username=%s&pages=%d&nums=20",
        		mUsername, mPageNum);
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new NewsListResult();
    }
}
