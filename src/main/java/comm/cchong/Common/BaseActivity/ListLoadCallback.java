/*
 * Applies the result of one page request to a RefreshableNLoadMoreListActivity. The flag given at
 * construction says whether the request appends (load-more) or replaces (full load or refresh).
 * The flag decides whether old items are cleared, whether a failure replaces the list with an
 * error or only shows a toast, and which pull indicator is ended.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.View.ViewState;

import java.util.List;

public final class ListLoadCallback implements OperationCallback {
    /**
     * True for an append. getWebOperationCallback sets it when the request offset was above 0.
     */
    private boolean mLoadingMore;
    final RefreshableNLoadMoreListActivity activity;

    public ListLoadCallback(RefreshableNLoadMoreListActivity activity, boolean arrayLength) {
        this.activity = activity;
        this.mLoadingMore = arrayLength;
    }

    @Override
    public void operationExecutedFailed(ApiRequest operation, Exception paramException) {
        if (!mLoadingMore) {
            // On a full load the list shows the error state with a retry prompt, because there are
            // no older items to keep.
            activity.mCommonListView.setStatus(ViewState.ERROR, R.string.listview_load_data_failed_and_retry);
        } else if (paramException == null) {
            activity.showToast(R.string.listview_load_data_failed);
        } else {
            activity.showToast(paramException.toString());
        }
        // Both indicators are ended on any failure, so neither keeps spinning.
        activity.mCommonListView.getListView().onRefreshComplete();
        activity.mCommonListView.getListView().onLoadMoreComplete();
    }

    @Override
    public void operationExecutedSuccess(ApiRequest operation, RequestResult result) {
        List<?> listData = (List<?>) result.getData();

        // The pre hook sees only the new batch, before it is merged.
        activity.preProcessData((List) listData);

        if (!mLoadingMore) { // 如果是重头加载，则清空原有数据
            activity.mDataArray.clear();
            activity.mAdapter.clear();
        }

        activity.mDataArray.addAll((List) listData);

        // The post hook and the adapter receive the whole accumulated list, not only the new
        // batch.
        activity.postProcessData((List) activity.mDataArray);

        activity.mAdapter.addGroup("", (List) activity.mDataArray);

        if (activity.mDataArray.size() > 0) {
            activity.mCommonListView.setStatus(ViewState.IDLE);
        } else {
            activity.mCommonListView.setStatus(ViewState.EMPTY, R.string.no_content);
        }

        // Example: with a batch size of 20, a reply of 12 items turns load-more off, and a reply
        // of 20 turns it back on.
        if (listData.size() < activity.getBatchSize()) { // 如果服务器端给的数量已经小于请求的,则表示已经没有多余的了。
            activity.mCommonListView.getListView().setLoadMoreEnabled(false);
        } else {
            activity.mCommonListView.getListView().setLoadMoreEnabled(true);
        }

        if (!mLoadingMore) {
            activity.mCommonListView.getListView().onRefreshComplete();
        } else {
            activity.mCommonListView.getListView().onLoadMoreComplete();
        }

        activity.mCommonListView.getListView().requestLayout();
    }
}
