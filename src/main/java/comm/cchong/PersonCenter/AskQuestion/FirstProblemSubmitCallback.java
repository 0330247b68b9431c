/*
 * Completes a successful first submission. It marks the user as having no free question, sends a
 * local "first_problem" broadcast, and replaces the draft's id with the server-assigned one. It
 * then sets status 1 and shows the returned response and channel details.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import comm.cchong.BloodAssistant.Modules.doctor.model.AcceleratedProblem;
import comm.cchong.Common.account.UserSession;

public final class FirstProblemSubmitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;



   public FirstProblemSubmitCallback(MineProblemDetailActivity361 activity) {
      super(activity);
      this.activity = activity;
   }

   protected final void processResponseData(Object data) {
      UserSession.getUser(activity).setHasFree(false);
      Intent intent = new Intent();
      intent.setAction("first_problem");
      LocalBroadcastManager.getInstance(this.activity).sendBroadcast(intent);
      // This must run before setProblemId below, because it clears the saved draft under the id
      // the question had before the server assigned one.
      this.activity.clearUnpostProblem(this.activity.getProblemId());
      AcceleratedProblem problem = (AcceleratedProblem)data;
      this.activity.setProblemId(problem.problemId);
      this.activity.mIsNewProblem = false;
      this.activity.setProblemStatus(1);
      // Any doctor type other than "n" sets the payment flag; with "n" the flag keeps its previous
      // value.
      if(!this.activity.mDoctorType.equals("n")) {
         this.activity.mNeedToPay = true;
      }

       this.activity.showCommitProblemResult(problem.response, "", problem.channelInfoId, problem.channelInfoName, problem.channelInfoType);
   }
}
