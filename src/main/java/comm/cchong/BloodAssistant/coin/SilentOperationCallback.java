/*
 * Supplies the OperationCallback for HealthDataHelper's uploads. Both handlers are empty, so each
 * upload finishes without any notice on success or failure.
 */
package comm.cchong.BloodAssistant.coin;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class SilentOperationCallback implements OperationCallback
{
	final HealthDataHelper helper;

	SilentOperationCallback(HealthDataHelper basedatahelper)
	{
		super();
		helper = basedatahelper;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception exception)
	{
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult requestResult)
	{
	}
}
