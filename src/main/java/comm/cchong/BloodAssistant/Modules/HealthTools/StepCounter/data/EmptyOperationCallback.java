/*
 * Implements OperationCallback with bodies that do nothing, so a request given this callback has
 * both its success and its failure ignored. It keeps the PedometerManager it was made for in
 * owner, which neither method reads.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.data;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class EmptyOperationCallback implements OperationCallback {
    final PedometerManager owner;

    EmptyOperationCallback(PedometerManager pedometermanager) {
        super();
        this.owner = pedometermanager;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception exception) {
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult) {
    }
}
