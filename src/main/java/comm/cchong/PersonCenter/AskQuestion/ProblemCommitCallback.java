package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.request.ProblemContentCreateResult;

public final class ProblemCommitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;

   public ProblemCommitCallback(MineProblemDetailActivity361 var1) {
      super(var1);
      this.activity = var1;
   }

   protected final void processResponseData(Object var1) {
      ProblemContentCreateResult var2 = (ProblemContentCreateResult)var1;
      this.activity.showCommitProblemResult(var2.exceed_limit_string);
      if(this.activity.hasDoctorReply()) {
         this.activity.setProblemStatus(1);
      }

   }
}
