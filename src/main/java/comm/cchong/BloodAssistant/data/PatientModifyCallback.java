/*
 * Completes an add or edit request sent by modifyPatientInfo. The PatientInfo returned by the
 * server is merged into the local list by addProfileLocally: an existing id is updated, and a new
 * id is appended and selected. Only after that does the optional listener get the patient, or the
 * error on failure, with the local list unchanged in that case.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class PatientModifyCallback implements OperationCallback {
    final PatientProfileManager patientManager;
    final PatientOperationListener callback;
    
    PatientModifyCallback(PatientProfileManager manager, PatientOperationListener listener) {
        patientManager = manager;
        callback = listener;
    }
    
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        PatientInfo patient = ((PatientInfo) result.getData());
        // Merging runs before the listener, so the listener sees the updated local list.
        patientManager.addProfileLocally(patient);
        if (callback != null) {
            callback.onPatientOperationFinish(patient, null);
        }
    }
    
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception error) {
        if (callback != null) {
            callback.onPatientOperationFinish(null, error);
        }
    }
}
