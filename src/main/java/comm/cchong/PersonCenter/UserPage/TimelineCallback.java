/*
 * Works like NoticeListCallback but for UserPageTimelineFragment. Failures are forwarded to the
 * wrapped callback, and success calls refreshListView with false for a page of 0 or less and true
 * otherwise.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class TimelineCallback extends ToastOperationCallback {
    final OperationCallback callback;
    final UserPageTimelineFragment fragment;
    final int page;

    TimelineCallback(UserPageTimelineFragment fragment, Context context, int i, OperationCallback operationCallback) {
        super(context);
        this.fragment = fragment;
        this.page = i;
        this.callback = operationCallback;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
        this.callback.operationExecutedFailed(request, e);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // The page number is fixed when the callback is built, so each load needs its own instance
        // to report the right flag.
        if (this.page <= 0) {
            this.fragment.refreshListView(false, result);
        } else {
            this.fragment.refreshListView(true, result);
        }
    }
}
