/*
 * Stores the doctor type chosen in the dialog on the activity, then commits the question, so the
 * commit reads the newly chosen type.
 */
package comm.cchong.PersonCenter.AskQuestion;

final class DoctorTypeListener implements comm.cchong.Common.Dialog.DoctorTypeListener {
   final MineProblemDetailActivity361 activity;

   DoctorTypeListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onChooseDoctorType(String doctorType) {
      this.activity.mDoctorType = doctorType;
      this.activity.commitProblems();
   }
}
