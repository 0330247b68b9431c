/*
 * GET request for /api/gold/info whose reply is parsed into a CoinTaskList of tasks and coin
 * total, with the callback handed to GetRequest.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.GetRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public final class GoldInfoRequest extends GetRequest {

	public GoldInfoRequest(OperationCallback callback) {
		super(callback);
	}

	@Override
	public final String buildUrlQuery() {
		return "/api/gold/info";
	}

	@Override
	protected final JSONableObject prepareResultObject() {
        return new CoinTaskList();
	}
}
