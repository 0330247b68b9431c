package comm.cchong.PersonCenter.AskQuestion;

final class DoctorTypeListener implements comm.cchong.Common.Dialog.DoctorTypeListener {
   final MineProblemDetailActivity361 activity;

   DoctorTypeListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onChooseDoctorType(String var1) {
      this.activity.mDoctorType = var1;
      this.activity.commitProblems();
   }
}
