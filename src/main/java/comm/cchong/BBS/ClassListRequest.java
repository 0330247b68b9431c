/*
 * Builds the GET request that fetches the forum's board list and parses the reply into a
 * ClassListResult.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

/***
 * 论坛栏目列表Request请求实体
 * 
 *
 */
public final class ClassListRequest extends GetRequest {

	public ClassListRequest(OperationCallback operationCallback) {
		super(operationCallback);
	}

	@Override
	public final String buildUrlQuery() {
		// The format string has no placeholders, so String.format returns the URL unchanged and
		// the request always sends this fixed action.
		return String.format("http://www.bbs-service.example/api/do_bbs.php?Action=getClassList");
	}

	@Override
	protected final JSONableObject prepareResultObject() {
		return new ClassListResult();
	}
}
