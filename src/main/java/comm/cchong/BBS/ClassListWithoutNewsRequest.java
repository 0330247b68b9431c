/*
 * Builds a GET request for the board list and chooses the server action by the user's region. The
 * reply is parsed into the same ClassListResult that ClassListRequest uses.
 */
package comm.cchong.BBS;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class ClassListWithoutNewsRequest extends GetRequest {

	public ClassListWithoutNewsRequest(OperationCallback operationCallback) {
		super(operationCallback);
	}

	@Override
	public final String buildUrlQuery() {
		// Users the app marks as China users get the plain action; every other user gets the
		// action with the _en suffix.
		if (BloodApp.getInstance().isChinaUser()) {
			return "http://www.bbs-service.example/api/do_bbs.php?Action=" + "getClassListWithoutNews";
		} else {
			return "http://www.bbs-service.example/api/do_bbs.php?Action=" + "getClassListWithoutNews_en";
		}
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new ClassListResult();
	}
}
