/*
 * Success callback for a follow-doctor request. It switches the doctor header view to its followed
 * state, then shows a confirmation toast. Failures are left to the ToastOperationCallback base
 * class, which is built with the given context.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.widget.TextView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.BreathRatePro.R;

final class FollowDoctorTask extends ToastOperationCallback
{
  final ProblemDetailActivity361 activity;
  final TextView headerView;

  FollowDoctorTask(ProblemDetailActivity361 paramProblemDetailActivity361, Context paramContext, TextView paramTextView)
  {
    super(paramContext);
    this.activity = paramProblemDetailActivity361;
    this.headerView = paramTextView;
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    this.activity.setDocHeaderHasFollow(this.headerView);
    this.activity.showToast(R.string.doctor_follow_success);
  }
}
