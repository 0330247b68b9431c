/*
 * Callback attached to the regID sync request; both result hooks inherited from
 * ToastOperationCallback have empty bodies, so success and failure run no code here.
 */
package comm.cchong.PersonCenter.link;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class RegIdCallback extends ToastOperationCallback {
	
	RegIdCallback(Context context) {
		super(context);
	}
	
	@Override
	public final void operationExecutedSuccess(ApiRequest req, RequestResult res) {
	}
	
	@Override
	public final void operationExecutedFailed(ApiRequest op, Exception e) {
	}
	
}
