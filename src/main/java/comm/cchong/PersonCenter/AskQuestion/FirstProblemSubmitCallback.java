package comm.cchong.PersonCenter.AskQuestion;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Modules.doctor.model.AcceleratedProblem;
import comm.cchong.Common.account.UserSession;

public final class FirstProblemSubmitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;



   public FirstProblemSubmitCallback(MineProblemDetailActivity361 var1) {
      super(var1);
      this.activity = var1;
   }

   protected final void processResponseData(Object var1) {
      UserSession.getUser(activity).setHasFree(false);
      Intent var5 = new Intent();
      var5.setAction("first_problem");
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(var5);
      this.activity.clearUnpostProblem(this.activity.getProblemId());
      AcceleratedProblem var6 = (AcceleratedProblem)var1;
      this.activity.setProblemId(var6.problemId);
      this.activity.mIsNewProblem = false;
      this.activity.setProblemStatus(1);
      if(!this.activity.mDoctorType.equals("n")) {
         this.activity.mNeedToPay = true;
      }

       this.activity.showCommitProblemResult(var6.response, "", var6.channelInfoId, var6.channelInfoName, var6.channelInfoType);
   }
}
