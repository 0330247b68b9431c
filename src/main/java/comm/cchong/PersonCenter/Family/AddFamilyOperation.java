/*
 * Describes a GET request that asks the server to add a family member for a user, given a mobile
 * number and a relation. It turns the JSON reply into an AddFamilyUserResult wrapped in a
 * RequestResult.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.request.GetRequest;

import java.net.URLEncoder;

public final class AddFamilyOperation extends GetRequest {
	private String mUsername;
	private String mMobile;
	private String mRelation;

	public AddFamilyOperation(String username, String mobile, String relation, OperationCallback cb) {
		super(cb);
		mUsername = username;
		mMobile = mobile;
		// The relation is URL-encoded once, when the object is built, so buildUrlQuery can place
		// it straight into the query string.
		mRelation = URLEncoder.encode(relation);
	}

	@Override
	public final String buildUrlQuery() {
		return String.format("http://www.app-server.example/api/do_user_friends.php?Action=tryAddFamily&username=%s&mobile=%s&relation=%s",
				mUsername, mMobile, mRelation);
	}

	@Override
	protected final RequestResult parseResponseString(Context ctx, String response) {
		AddFamilyUserResult pnfr = new AddFamilyUserResult(this);
		return new RequestResult(pnfr.fromJSONString(response));
	}
}
