/*
 * Fetches the user's invitation data from a fixed endpoint and copies four fields of the JSON
 * reply into a QuickPass.
 */
package comm.cchong.BloodAssistant.net.request;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新邀请请求
 * 
 * */
final public class InvitationRequest extends GetRequest {

	public InvitationRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {
		return "/api/clinic/invitation/";
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String content) {
		QuickPass quickPass = new QuickPass();
		
		try {
			// All four keys are read with the throwing getters. If any key is missing or has the
			// wrong type, the whole QuickPass is dropped and the result wraps null.
			JSONObject jobj = new JSONObject(content);
            quickPass.inquireNum = jobj.getInt("inquiry_num");
    		quickPass.problemNum = jobj.getInt("problem_num");
    		quickPass.inviteCode = jobj.getString("invite_code");
    		quickPass.invitedNum = jobj.getInt("invite_num");
		} catch (JSONException e) {
			Logger.debug(e);
			quickPass = null;
		}
		return new RequestResult(quickPass);
	}
}
