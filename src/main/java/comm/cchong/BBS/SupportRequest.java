/*
 * Builds the GET request that sends a support action for one topic. Only the topic id goes into
 * the URL, and this class does not override prepareResultObject.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;

/***
 * 论谈点赞Request请求实体
 * 
 *
 */
public final class SupportRequest extends GetRequest {

	private int mTopicId;

	public SupportRequest(int topicid, OperationCallback operationCallback) {
		super(operationCallback);
		mTopicId = topicid;
	}

	@Override
	public final String buildUrlQuery() {
		return "http://www.bbs-service.example/api/do_bbs.php?Action=postSupport&news_id=" + mTopicId;
	}
}
