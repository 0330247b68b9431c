/*
 * Delivers one page of forum topics to the home tab fragment. A success refreshes its list, with
 * the flag true for any page after the first, and a failure is passed on to the delegate callback.
 */
package comm.cchong.BBS;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class TopicListCallback extends ToastOperationCallback {

    final BBSHomeTabFragment fragment;
    final int page;
    final OperationCallback delegate;

    TopicListCallback(BBSHomeTabFragment fragment, Context context, int page, OperationCallback delegate) {
        super(context);
        this.fragment = fragment;
        this.page = page;
        this.delegate = delegate;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception exception) {
        delegate.operationExecutedFailed(request, exception);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // Page 0 is the first page; successful results are not passed to the delegate.
        if (page > 0) {
            fragment.refreshListView(true, result);
        } else {
            fragment.refreshListView(false, result);
        }
    }
}
