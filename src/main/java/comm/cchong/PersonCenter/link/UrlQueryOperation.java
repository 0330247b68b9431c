/*
 * Performs a GET request whose query is exactly the URL given at construction, and parses the
 * response into a new RegIdResponse that holds a reference back to this operation.
 */
package comm.cchong.PersonCenter.link;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * 拉取指定URL地址Json
 */
public final class UrlQueryOperation extends GetRequest {
	/**
	 * 默认版面为1
	 */
	public static final int DEFAULT_BOARD_ID = 1;

	private String mURL;

	public UrlQueryOperation(String url, OperationCallback cb) {
		super(cb);
		mURL = url;
	}

	@Override
	public final String buildUrlQuery() {
		// The stored URL is returned as-is, with no parameters added.
		return mURL;
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new RegIdResponse(this);
	}
}
