/*
 * Completes a delete sent by removePatientInfo. On success it removes the stored profile with the
 * remembered id, then calls the listener with no patient and no error. On failure it passes only
 * the error and leaves the local list unchanged.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class PatientRemoveCallback implements OperationCallback {
    final PatientProfileManager patientManager;
    /**
     * The id is kept here because the success reply is not used to find the profile.
     */
    final int patientId;
    final PatientOperationListener callback;
    
    PatientRemoveCallback(PatientProfileManager manager, int id, PatientOperationListener listener) {
        patientManager = manager;
        patientId = id;
        callback = listener;
    }
    
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        patientManager.removeProfileLocally(patientId);
        // The listener is called without a null check, so it must be provided.
        callback.onPatientOperationFinish(null, null);
    }
    
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception error) {
        callback.onPatientOperationFinish(null, error);
    }
}
