/*
 * Callbacks from PatientSelectDialog: the add row triggers onAddNewPatient and a patient row
 * triggers onSelectPatient.
 */
package comm.cchong.Common.Dialog;

import comm.cchong.BloodAssistant.consult.PatientInfo;

public abstract interface PatientSelectListener
{
  public abstract void onAddNewPatient();

  public abstract void onSelectPatient(PatientInfo profileInfo);
}
