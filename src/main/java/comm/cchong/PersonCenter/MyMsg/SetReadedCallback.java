/*
 * Callback for the mark-as-read request: success only calls getData on the result, and failure
 * handling is whatever ToastOperationCallback provides, since it is not overridden here.
 */
package comm.cchong.PersonCenter.MyMsg;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class SetReadedCallback extends ToastOperationCallback {
    final MsgListItemHolder holder;

    SetReadedCallback(MsgListItemHolder holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        result.getData();
    }
}
