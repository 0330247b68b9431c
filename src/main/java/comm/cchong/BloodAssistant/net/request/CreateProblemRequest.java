/*
 * Posts an existing problem id and a doctor type to /api/problem/creation/ and parses the reply
 * into a ProblemResult. No title or message content is sent, so the result's title and postContent
 * keep their empty defaults.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台接口:/api/problem/creation/
 */
public final class CreateProblemRequest extends PostRequest {
	// 输入参数
	private String problemId;
	private String problemDocType;

	public CreateProblemRequest(String problemId, String problemDocType, OperationCallback callback) {
		super(callback);
		this.problemId = problemId;
		this.problemDocType = problemDocType;
	}

	@Override
	public final String buildUrlQuery() {// 有post方法的ApiRequest请在此方法中返回请求页面query
		return String.format("/api/problem/creation/");
	}

	@Override
	protected final String[] getPostData() {// 若方法为GET,返回null
		// Both pairs are always sent, even when a value is null.
		return new String[] {
				"problem_id", problemId,
				"doc_type", problemDocType
		};
	}

	@Override
	protected final RequestResult parseResponseString(Context context, String response) {
		// Stays null when the reply is not JSON or has no "id" or "text" key. A missing
		// info_channel leaves the channel fields at -1 and "".
		RequestResult ret = null;
		try {
			ProblemResult result = new ProblemResult();
			JSONObject json = new JSONObject(response);
			result.problemId = json.getString("id");
			result.response = json.getString("text");

			if(json.has("info_channel")) {
				JSONObject channel = json.getJSONObject("info_channel");
				result.channelInfoId = channel.getInt("info_channel_id");
				result.channelInfoName = channel.getString("info_channel_name");
				result.channelInfoType = channel.getString("info_channel_type");
			}

			ret = new RequestResult(result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
