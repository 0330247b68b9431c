/*
 * Builds the GET request for one page of a topic and its replies and parses the reply into
 * NewsContentResult.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/***
 * 论谈帖子详细Request请求实体
 * 
 *
 */
public final class NewsContentRequest extends GetRequest {

	private int mTopicId;
	// start分页
	private int mStart;
	private int mReviewId;
	// 每页大小
	private int mSize;

	public NewsContentRequest(int topicid, int startReviewNum, int starIndex, int pageSize,
			OperationCallback operationCallback) {
		super(operationCallback);
		this.mTopicId = topicid;
		this.mSize = pageSize;
		this.mStart = starIndex;
		this.mReviewId = startReviewNum;
	}

	@Override
	public final String buildUrlQuery() {
		// Pages are 1-based and 20 items long. A start index of 0 asks for page 1, 20 asks for
		// page 2, and 25 is also page 2 through integer division. Only the topic id and the start
		// index reach the URL, and nums is fixed at 20.
		String url = String.format("http://www.bbs-service.example/api/do_bbs.php?Action=getNewsContent&news_id=%d&pages=%d&nums=20", mTopicId, mStart / 20 + 1);
		return url;
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new NewsContentResult();
	}
}
