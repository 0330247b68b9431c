/*
 * Wraps a detail-page request's callback. A failure goes to the wrapped callback. A success is fed
 * to the fragment's list refresh, and the page index decides whether the list is replaced or
 * appended to.
 */
package comm.cchong.BBS.News;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class NewsDetailRefreshCallback extends ToastOperationCallback {
	final NewsDetailFragment fragment;
	final int pageIndex;
	final OperationCallback callback;
	
	NewsDetailRefreshCallback(NewsDetailFragment fragment, Context context, int pageIndex, OperationCallback callback) {
		super(context);
		
		this.fragment = fragment;
		this.pageIndex = pageIndex;
		this.callback = callback;
	}

	@Override
	public final void operationExecutedFailed(ApiRequest apiRequest, Exception e) {
		this.callback.operationExecutedFailed(apiRequest, e);
	}

	@Override
	public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
		// A page index of zero or below means a first load, so the list is rebuilt; any later page
		// is appended as a load-more.
		if (this.pageIndex <= 0) {
			this.fragment.refreshListView(false, requestResult);
		} else {
			this.fragment.refreshListView(true, requestResult);
		}
	}
}
