/*
 * Request callback for one load made by the history fragment: a success calls refreshListView on
 * the fragment, and a failure is passed on to the wrapped callback.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class FragmentOperationCallback extends ToastOperationCallback {
    final WebHistoryBarChatFragment fragment;
    final int position;
    final OperationCallback callback;

    FragmentOperationCallback(WebHistoryBarChatFragment fragment, Context context, int i, OperationCallback operationCallback) {
        super(context);
        this.fragment = fragment;
        position = i;
        callback = operationCallback;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
        callback.operationExecutedFailed(request, e);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // Position 0 or below passes false and any higher position passes true, e.g. position 3
        // gives refreshListView(true, result); the wrapped callback is not told of a success.
        if (position <= 0) {
            this.fragment.refreshListView(false, result);
        } else {
            this.fragment.refreshListView(true, result);
        }
    }
}
