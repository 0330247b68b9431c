/*
 * Reports the end of a patient add, edit or remove; on failure the patient is null and the error
 * is set.
 */
package comm.cchong.BloodAssistant.data;

import comm.cchong.BloodAssistant.consult.PatientInfo;

public interface PatientOperationListener {
    void onPatientOperationFinish(PatientInfo patient, Exception error);
}
