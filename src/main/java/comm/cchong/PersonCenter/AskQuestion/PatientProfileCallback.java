/*
 * Receives the remote patient profile list. Only when there is no exception and the result is
 * non-null does it replace the manager's profiles and have the activity apply them; otherwise
 * nothing changes.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.util.ArrayList;

import comm.cchong.BloodAssistant.data.PatientProfileManager;
import comm.cchong.BloodAssistant.data.RemoteDataListener;

final class PatientProfileCallback implements RemoteDataListener {
   final MineProblemDetailActivity361 activity;

   PatientProfileCallback(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onGetRemoteDataFinish(Object result, Exception ex) {
      if(ex == null && result != null) {
         ArrayList profiles = (ArrayList)result;
         PatientProfileManager.getInstance().setPatientProfiles(profiles);
         this.activity.setPatientProfile();
      }

   }
}
