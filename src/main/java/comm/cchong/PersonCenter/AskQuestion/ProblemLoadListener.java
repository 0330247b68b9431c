/*
 * Receives the result of loading a problem's detail for ProblemDetailActivity361. A non-null
 * ProblemDetail replaces the adapter contents, is parsed, and drives the bottom panel and content
 * list before the list view goes idle. A null payload or a failed request sets the ERROR state
 * with the load-failed, retry message. Both paths end the list's refresh indicator.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.ViewState;

final class ProblemLoadListener
  implements OperationCallback
{
  final ProblemDetailActivity361 activity;

  ProblemLoadListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final void operationExecutedFailed(ApiRequest paramApiRequest, Exception paramException)
  {
    this.activity.mCommonListView.setStatus(ViewState.ERROR, R.string.listview_load_data_failed_and_retry);
    this.activity.mCommonListView.getListView().onRefreshComplete();
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    ProblemDetail localProblemDetail = (ProblemDetail)paramRequestResult.getData();
    // A null payload is treated exactly like a failed request, with a null exception.
    if (localProblemDetail == null)
    {
      operationExecutedFailed(paramApiRequest, null);
      return;
    }
    // The adapter is cleared before parsing, so a reload does not append a second copy of the
    // messages.
    this.activity.mAdapter.clear();
    this.activity.parseProblemDetail(localProblemDetail);
    this.activity.setBottomPanel();
    this.activity.updateContentList();
    this.activity.mCommonListView.setStatus(ViewState.IDLE);
    this.activity.mCommonListView.getListView().onRefreshComplete();
  }
}
