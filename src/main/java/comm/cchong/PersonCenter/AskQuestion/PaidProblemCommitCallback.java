/*
 * After the shared success handling, reads the commit result as a ProblemResult and sets the
 * payment flag for any doctor type other than "n". It then shows the result's response and channel
 * details with an empty second argument.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.net.request.ProblemResult;

public final class PaidProblemCommitCallback extends ProblemSubmitCallback {
   final MineProblemDetailActivity361 activity;

   public PaidProblemCommitCallback(MineProblemDetailActivity361 activity) {
      super(activity);
      this.activity = activity;
   }

   protected final void processResponseData(Object data) {
      ProblemResult result = (ProblemResult)data;
      if(!this.activity.mDoctorType.equals("n")) {
         this.activity.mNeedToPay = true;
      }

      this.activity.showCommitProblemResult(result.response, "", result.channelInfoId, result.channelInfoName, result.channelInfoType);
   }
}
