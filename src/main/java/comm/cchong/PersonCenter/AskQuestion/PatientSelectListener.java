/*
 * Reacts to the patient selection dialog. Adding a patient opens the family profile editor through
 * NV.or with 144. Selecting one stores it on the activity and redisplays the patient info.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.BloodAssistant.consult.PatientInfo;
import comm.cchong.PersonCenter.Family.FamilyProfileEditActivity40;

final class PatientSelectListener implements comm.cchong.Common.Dialog.PatientSelectListener {
   final MineProblemDetailActivity361 activity;

   PatientSelectListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onAddNewPatient() {
      NV.or(this.activity, 144, FamilyProfileEditActivity40.class);
   }

   public final void onSelectPatient(PatientInfo patient) {
      this.activity.mSelectedPatient = patient;
      this.activity.showPatientInfo();
      // The submit-profile button is made visible (0 is View.VISIBLE) only when the problem status
      // is neither 0 nor 8; it is never hidden here.
      if(this.activity.getProblemStatus() != 0 && this.activity.getProblemStatus() != 8) {
         this.activity.mSubmitProfileBtn.setVisibility(0);
      }

   }
}
