/*
 * Receives an ApiRequest's outcome: its RequestResult on success or its exception on failure.
 */
package comm.cchong.BloodAssistant.net;

public interface OperationCallback
{
	void operationExecutedSuccess(ApiRequest operation, RequestResult operationResult);

    void operationExecutedFailed(ApiRequest operation, Exception exception);
}
