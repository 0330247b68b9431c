/*
 * Applies the outcome of one list request to a RefreshableNLoadMoreListActivity40, writing
 * straight into its data array, adapter and list view. The mLoadingMore flag fixed at construction
 * chooses between two paths. The refresh path replaces the rows or shows a retryable error. The
 * load-more path appends rows or shows a toast.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.ViewState;

import java.util.List;

public final class ListOperationCallback
    implements OperationCallback
{
    public ListOperationCallback(RefreshableNLoadMoreListActivity40 activity, boolean tempLoadingMore)
    {
        this.activity = activity;
        mLoadingMore = tempLoadingMore;
    }

    /**
     * A failed load-more keeps the rows already shown and only shows a toast, using the exception
     * text when there is one.
     */
    public final void operationExecutedFailed(ApiRequest apirequest, Exception exception)
    {
        if(!mLoadingMore)
            activity.mCommonListView.setStatus(ViewState.ERROR, R.string.listview_load_data_failed_and_retry);
        else
        if(exception == null)
            activity.showToast(R.string.listview_load_data_failed);
        else
            activity.showToast(exception.toString());
        activity.mCommonListView.getListView().onRefreshComplete();
        activity.mCommonListView.getListView().onLoadMoreComplete();
    }

    public final void operationExecutedSuccess(ApiRequest apirequest, RequestResult requestresult)
    {
        // The result data must be a non-null List holding only the new page.
        List list = (List)requestresult.getData();
        activity.preProcessData(list);
        if(!mLoadingMore)
        {
            activity.mDataArray.clear();
            activity.mAdapter.clear();
        }
        activity.mDataArray.addAll(list);
        activity.postProcessData(activity.mDataArray);
        activity.mAdapter.addGroup("", activity.mDataArray);
        if(activity.mDataArray.size() > 0)
            activity.mCommonListView.setStatus(ViewState.IDLE);
        else
            activity.mCommonListView.setStatus(ViewState.EMPTY, R.string.no_content);
        // A page of fewer than 20 rows counts as the last one: 15 rows turns load-more off, while
        // 20 rows keeps it on if the activity allows it.
        activity.mCommonListView.getListView().setLoadMoreEnabled(activity.isLoadMoreEnabled() && list.size() >= 20);
        if(!mLoadingMore)
            activity.mCommonListView.getListView().onRefreshComplete();
        else
            activity.mCommonListView.getListView().onLoadMoreComplete();
        activity.mCommonListView.getListView().requestLayout();
    }

    final RefreshableNLoadMoreListActivity40 activity;
    private boolean mLoadingMore;
}
