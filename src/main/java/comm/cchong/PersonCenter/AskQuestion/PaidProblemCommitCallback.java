package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.net.request.ProblemResult;

public final class PaidProblemCommitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;

   public PaidProblemCommitCallback(MineProblemDetailActivity361 var1) {
      super(var1);
      this.activity = var1;
   }

   protected final void processResponseData(Object var1) {
      ProblemResult var2 = (ProblemResult)var1;
      if(!this.activity.mDoctorType.equals("n")) {
         this.activity.mNeedToPay = true;
      }

      MineProblemDetailActivity361 var3 = this.activity;
      String var4 = var2.response;
      int var5 = var2.channelInfoId;
      String var6 = var2.channelInfoName;
      String var7 = var2.channelInfoType;
      var3.showCommitProblemResult(var4, "", var5, var6, var7);
   }
}
