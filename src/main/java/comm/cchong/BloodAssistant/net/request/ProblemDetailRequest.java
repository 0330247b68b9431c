/*
 * Fetches the detail of one problem with last=-1 and limit=120 in the query, and turns the
 * URL-encoded JSON reply into a ProblemDetail.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 问题详情请求对象。
 * 
 * */
final public class ProblemDetailRequest extends GetRequest {
	
	private String problemId;
	
	public ProblemDetailRequest(String problemId, OperationCallback callback) {
		super(callback);
		this.problemId = problemId;
	}

	@Override
	public final String buildUrlQuery() {
		String url = String.format("/api/problem/%s/detail/?last=-1&limit=120", problemId);
		// The on_test boolean resource picks crypt=0 in test builds and crypt=1 otherwise.
		boolean onTest = this.getContext().getResources().getBoolean(R.bool.on_test);
		if(onTest){
			url += "&crypt=0";
		}else{
			url += "&crypt=1";
		}
		return url;
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String text) {
		ProblemDetail problemDetail = null;
		try {
			// The body is URL-decoded twice, so "%2522" becomes "%22" and then a quote. A
			// JSONException leaves the result wrapping null.
			String decode = URLDecoder.decode(text);
			JSONObject obj = new JSONObject(URLDecoder.decode(decode));
			problemDetail = new ProblemDetail().fromJSONObject(obj);
		} catch (JSONException e) {
		}
		return new RequestResult(problemDetail);
	}

}
