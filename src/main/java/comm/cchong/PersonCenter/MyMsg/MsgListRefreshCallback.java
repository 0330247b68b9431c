/*
 * Network callback for a page of the user message list: on success it hands the result to the
 * fragment's refreshListView, and on failure it forwards the request and exception to the wrapped
 * listener.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class MsgListRefreshCallback extends ToastOperationCallback {
    final OperationCallback listener;
    final int position;
    final MsgUserListFragment fragment;

    MsgListRefreshCallback(MsgUserListFragment msgUserListFragment, Context context, int position, OperationCallback listener) {
        super(context);
        this.fragment = msgUserListFragment;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
        this.listener.operationExecutedFailed(request, e);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        // 用户消息列表
        if (this.position <= 0) {
            this.fragment.refreshListView(false, result);
        } else {
            this.fragment.refreshListView(true, result);
        }
    }
}
