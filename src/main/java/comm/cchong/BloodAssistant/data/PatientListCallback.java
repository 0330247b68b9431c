/*
 * Receives the patient list requested by PatientProfileManager.getRemoteData through
 * PatientProfileRequest2. It stores the list with setPatientProfiles, which carries the current
 * selection over to the new list. It then passes the list, or the error on failure, to the
 * listener if there is one.
 */
package comm.cchong.BloodAssistant.data;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class PatientListCallback implements OperationCallback {
    final PatientProfileManager patientManager;
    final RemoteDataListener listener;
    
    PatientListCallback(PatientProfileManager manager, RemoteDataListener dataListener) {
        patientManager = manager;
        listener = dataListener;
    }
    
    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        ArrayList<PatientInfo> patients = (ArrayList<PatientInfo>) result.getData();
        // The list is stored before the listener runs, so the listener already sees the stored
        // copy replaced.
        patientManager.setPatientProfiles(patients);
        // The listener may be null, which lets callers refresh without waiting for a result.
        if (listener != null) {
        	listener.onGetRemoteDataFinish(patients, null);
        }
    }
    
    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception error) {
        if (listener != null) {
        	listener.onGetRemoteDataFinish(null, error);
        }
    }
}
