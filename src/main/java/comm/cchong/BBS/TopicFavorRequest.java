/*
 * POST request that sets or clears a like on a topic. The topic id goes in the URL and is_favor
 * goes in the body. parseResponseString parses the reply by hand into a FavorResult.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.PostRequest;

/***
 * 论坛点赞Request请求实体
 * 
 *
 */
public final class TopicFavorRequest extends PostRequest {
	private int mTopicId;
	private int mFavor;

	public TopicFavorRequest(int topic_id, int is_favor,
			OperationCallback mOperationCallback) {
		super(mOperationCallback);
		mTopicId = topic_id;
		mFavor = is_favor;
	}

	@Override
	public final String buildUrlQuery() {
		return String.format("http://www.bbs-service.example/api/do.php?news_id=%s", mTopicId + "");
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String json) {
		RequestResult requestResult;
		try {
			// Any parse error gives a RequestResult holding null, which FavorOperationCallback
			// reports as the service being unavailable.
			FavorResult favorResult = (FavorResult) new FavorResult().fromJSONString(json);
			requestResult = new RequestResult(favorResult);
		} catch (Exception e) {
			e.printStackTrace();
			requestResult = new RequestResult(null);
		}
		return requestResult;
	}

	@Override
	protected final String[] getPostData() {
		// A flat key and value pair: is_favor, then 1 for a like or 0 for an unlike.
		String [] data = new String[2];
		data[0] = "is_favor";
		data[1]= ("" + mFavor);
		return data;
	}
}
