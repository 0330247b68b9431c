package comm.cchong.PersonCenter.AskQuestion;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.data.PatientProfileManager;
import comm.cchong.BloodAssistant.data.RemoteDataListener;

final class PatientProfileCallback implements RemoteDataListener {
   final MineProblemDetailActivity361 activity;

   PatientProfileCallback(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onGetRemoteDataFinish(Object var1, Exception var2) {
      if(var2 == null && var1 != null) {
         ArrayList var3 = (ArrayList)var1;
         PatientProfileManager.getInstance().setPatientProfiles(var3);
         this.activity.setPatientProfile();
      }

   }
}
