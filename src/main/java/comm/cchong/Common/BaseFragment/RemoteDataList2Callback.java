/*
 * Handles the outcome of one list-page request for RemoteDataList2Fragment. A failure during
 * load-more or silent loading leaves the list idle and shows a toast; any other failure shows the
 * error state with retry text. A successful first page under silent loading is cached to disk. The
 * result is then applied at once if the list is idle, or held by DeferredScrollListener until
 * scrolling stops.
 */
package comm.cchong.Common.BaseFragment;

import android.widget.ListView;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.util.List;

public final class RemoteDataList2Callback implements OperationCallback {

    final RemoteDataList2Fragment outer;

    /**
     * True when this request appends a page rather than replacing the list.
     */
    boolean mLoadingMore;

    public RemoteDataList2Callback(RemoteDataList2Fragment outer, boolean loadMore) {
        this.outer = outer;
        this.mLoadingMore = loadMore;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception ex) {
        if (mLoadingMore || outer.silenceLoad()) {
            outer.setListStatus(ListState.STATE_IDLE);
            if (ex == null) {
                outer.showToast(R.string.default_network_error);
            } else {
                outer.showToast(ex.toString());
            }
        } else {
            outer.setListStatus(ListState.STATE_ERROR, R.string.listview_load_data_failed_and_retry);
        }
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // A missing result or missing data counts as a failure with no exception, so the user sees
        // the default network-error toast or the error state.
        if (result == null || result.getData() == null) {
            operationExecutedFailed(request, null);
            return;
        }

        if (outer.silenceLoad() && !mLoadingMore) {
            outer.saveListData((List<?>) result.getData());
        }

        if (outer.mScrollStatus == ListView.OnScrollListener.SCROLL_STATE_IDLE) {
            outer.refreshListView(mLoadingMore, (List<?>) result.getData());
        } else {
            outer.getListView().setOnScrollListener(new DeferredScrollListener(this, result));
        }
    }

}
