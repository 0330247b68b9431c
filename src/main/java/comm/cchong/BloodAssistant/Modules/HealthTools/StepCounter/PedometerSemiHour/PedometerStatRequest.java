/*
 * A POST request to the pedometer stat endpoint that sends the constructor's string as its single
 * form field, stat_v2, and reports the outcome to the given callback.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.PedometerSemiHour;

import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.request.PostRequest;

public final class PedometerStatRequest extends PostRequest {

	private String mData;

	public PedometerStatRequest(String field, OperationCallback callback) {
		super(callback);
		this.mData = field;
	}

	@Override
	public final String buildUrlQuery() {
		return "/api/v4/pedometer/stat";
	}

	@Override
	protected final String[] getPostData() {
		return new String[] { "stat_v2", mData };
	}

}
