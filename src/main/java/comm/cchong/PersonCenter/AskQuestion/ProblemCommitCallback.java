/*
 * After the shared success handling, shows the result's exceed-limit text, and sets the problem
 * status to 1 only when the activity reports a doctor reply.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.request.ProblemContentCreateResult;

public final class ProblemCommitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;

   public ProblemCommitCallback(MineProblemDetailActivity361 activity) {
      super(activity);
      this.activity = activity;
   }

   protected final void processResponseData(Object data) {
      this.activity.showCommitProblemResult(((ProblemContentCreateResult)data).exceed_limit_string);
      if(this.activity.hasDoctorReply()) {
         this.activity.setProblemStatus(1);
      }

   }
}
