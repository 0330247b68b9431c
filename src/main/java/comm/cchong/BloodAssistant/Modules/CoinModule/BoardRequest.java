/*
 * GET request whose URL the caller supplies whole. Its JSON reply is parsed into a
 * BoardStatusResult.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class BoardRequest extends GetRequest {

    private String mURL;
    public static final int DEFAULT_BOARD_ID = 1;

    /**
     * buildUrlQuery returns this url unchanged, so it must already hold any query parameters.
     */
    public BoardRequest(String url, OperationCallback callback) {
        super(callback);
        this.mURL = url;
    }

    @Override
    public final String buildUrlQuery() {
        return this.mURL;
    }

    @Override
    protected final JSONableObject prepareResultObject() {
        return new BoardStatusResult(this);
    }

}
