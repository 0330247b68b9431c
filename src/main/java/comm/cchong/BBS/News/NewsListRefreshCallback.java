/*
 * Sits between a list page request and NewsListFragment. A failure is passed to the base class's
 * callback. A success goes to refreshListView with a flag saying whether this page replaces the
 * list or extends it.
 */
package comm.cchong.BBS.News;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class NewsListRefreshCallback extends ToastOperationCallback {
	final OperationCallback callback;
	final NewsListFragment listFragment;
	final int pageIndex;

	NewsListRefreshCallback(NewsListFragment fragment, Context context, int pageIndex, OperationCallback callback) {
		super(context);
		listFragment = fragment;
		this.pageIndex = pageIndex;
		this.callback = callback;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest request, Exception e) {
		callback.operationExecutedFailed(request, e);
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest request, RequestResult requestResult) {
		// Index 0 (or below) is the first page, so the list is replaced; a higher index appends.
		if (pageIndex <= 0) {
			listFragment.refreshListView(false, requestResult);
		} else {
			listFragment.refreshListView(true, requestResult);
		}
	}
}
