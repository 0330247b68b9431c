/*
 * Builds a GET request for one user's stored records of one type, with start and count paging
 * values. The JSON reply is parsed into a HistoryLoadResult.
 */
package comm.cchong.DataRecorder.web;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

/**
 * 读取服务器上某用户某项目(表)的记录：从第start条起count条；不分页时读全部(恢复数据用)
 */
public final class HistoryLoadOperation extends GetRequest {
    private final String mType;
    private final String mUsername;
    private final int mStart;
    private final int mCount;

    public HistoryLoadOperation(String type, String username, int start, int count, OperationCallback callback) {
        super(callback);
        mType = type;
        mUsername = username;
        mStart = start;
        mCount = count;
    }

    /**
     * Passes zero for both start and count.
     */
    public HistoryLoadOperation(String type, String username, OperationCallback callback) {
        this(type, username, 0, 0, callback);
    }

    @Override
    public String buildUrlQuery() {
        // Only the username is URL-encoded, so "a b" is sent as "a+b". The type is inserted
        // exactly as given, so callers pass plain table keys such as "weight".
        return String.format("http://www.health-service.example/api/do_data.php?Action=getData&username=%s&table=%s&start=%d&count=%d",
                URLEncoder.encode(mUsername), mType, mStart, mCount);
    }

    @Override
    protected JSONableObject prepareResultObject() {
        // A fresh result object is filled from the reply's status, type and list.
        return new HistoryLoadResult();
    }
}
