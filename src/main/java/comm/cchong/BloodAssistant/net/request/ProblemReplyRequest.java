/*
 * Polls for new replies to a user's problems since a given time. It collects each reply's problem
 * id and content id into a ProblemReplies, along with the server's new time.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.data.ReplyRecord;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新问题回答请求。
 * 
 * */
final public class ProblemReplyRequest extends GetRequest {

	private String userid;
	private String timeStamp;
	
	public ProblemReplyRequest(String userid, String timeStamp, OperationCallback callback) {
		super(callback);
		this.userid = userid;
		this.timeStamp = timeStamp;
	}

	@Override
	public final String buildUrlQuery() {
		// Only the timestamp is URL-encoded, using the platform default charset of the
		// one-argument encode. The user id is inserted as given.
		return String.format("/api/alert/android_push/problem_reply/?username=%s&last_time=%s", userid, URLEncoder.encode(timeStamp));
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String content) {
		ProblemReplies problemReplies = new ProblemReplies();
		// A missing key or a bad record stops parsing where it happens, but records already added
		// are kept and a non-null ProblemReplies is returned. For example, if the third reply
		// lacks content_id, the first two survive.
		try {
			JSONObject obj = new JSONObject(content);
			problemReplies.time = obj.getString("time");
	
			// 解析问题的回复
			JSONArray problemReplyArray = obj.getJSONArray("replies");
			if (problemReplyArray != null) {
				for (int i = 0; i < problemReplyArray.length(); i++) {
					JSONObject problemReplyObj = problemReplyArray.getJSONObject(i);
					ReplyRecord record = new ReplyRecord();
					record.problemId = problemReplyObj.getInt("problem_id");
					record.contentId = problemReplyObj.getInt("content_id");
					problemReplies.problemList.add(record);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new RequestResult(problemReplies);
	}

}
