/*
 * Receives the result of loading a problem's detail for ProblemDetailFragment. A non-null
 * ProblemDetail replaces the adapter contents, is parsed, and drives the bottom panel and content
 * list before the list goes idle. A null payload or a failed request sets the error state with the
 * load-failed, retry message. Both paths end the list's refresh indicator.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodAssistant.consult.ProblemDetail;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.BaseFragment.ListState;

final class FragmentProblemLoadListener
  implements OperationCallback
{
  final ProblemDetailFragment fragment;

  FragmentProblemLoadListener(ProblemDetailFragment paramProblemDetailFragment)
  {
    this.fragment = paramProblemDetailFragment;
  }

  @Override
  public final void operationExecutedFailed(ApiRequest paramApiRequest, Exception paramException)
  {
    this.fragment.setListStatus(ListState.STATE_ERROR, R.string.listview_load_data_failed_and_retry);
    this.fragment.getListView().onRefreshComplete();
  }

  @Override
  public final void operationExecutedSuccess(ApiRequest paramApiRequest, RequestResult paramRequestResult)
  {
    ProblemDetail localProblemDetail = (ProblemDetail)paramRequestResult.getData();
    if (localProblemDetail != null)
    {
      // The adapter is cleared before parsing, so a reload does not append a second copy of the
      // messages.
      this.fragment.mAdapter.clear();
      this.fragment.parseProblemDetail(localProblemDetail);
      this.fragment.setBottomPanel();
      this.fragment.updateContentList();
      this.fragment.setListStatus(ListState.STATE_IDLE);
      this.fragment.getListView().onRefreshComplete();
      return;
    }
    // A null payload is treated exactly like a failed request, with a null exception.
    operationExecutedFailed(paramApiRequest, null);
  }
}
