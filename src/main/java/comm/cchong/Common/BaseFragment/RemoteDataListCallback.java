/*
 * Applies one page request's outcome to a RemoteDataListFragment by editing its data array and
 * adapter directly. A success merges or replaces the page, then sets the idle or empty state and
 * the load-more switch. A failure during load-more shows a toast and leaves the list idle; a
 * failure on first load or refresh shows the error state with retry text.
 */
package comm.cchong.Common.BaseFragment;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

import java.util.List;

public final class RemoteDataListCallback implements OperationCallback {

	private boolean mLoadingMore;
	
	final RemoteDataListFragment outer;


	public RemoteDataListCallback(RemoteDataListFragment outer, boolean loadMore) {
		this.outer = outer; 
		this.mLoadingMore = loadMore;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
		// A missing result or missing data goes through the failure path with no exception.
		if (result == null || result.getData() == null) {
			operationExecutedFailed(request, null);
			return;
		}

		List<?> data = (List<?>) result.getData();

		// Order matters: the new page is pre-processed, the held data is cleared unless loading
		// more, then the page is appended. postProcessData runs on the whole array, and the
		// adapter receives only the new page.
		outer.preProcessData((List) data);
		if (!mLoadingMore) {
			outer.mDataArray.clear();
			outer.mAdapter.clear();
		}
		outer.mDataArray.addAll((List) data);

		outer.postProcessData(outer.mDataArray);

		// 重新添加
		outer.mAdapter.addGroup((String) outer.getListTitle(outer.isLoadMoreEnabled()), (List) data);

		// Empty versus idle is decided by the accumulated array size, not the adapter count.
		if (outer.mDataArray.size() > 0) {
			outer.setListStatus(ListState.STATE_IDLE);
		} else {
			outer.setListStatus(ListState.STATE_EMPTY, R.string.no_content);
		}
		// With batch size 20, a page of 20 keeps load-more on; a shorter page such as 7 turns it
		// off.
		outer.enableLoadMore(outer.isLoadMoreEnabled() && data.size() >= outer.getBatchSize());

        outer.getListView().requestLayout();
    }

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception ex) {
		if (mLoadingMore) {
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
}
