/*
 * Callback that MsgViewHolder uses for its requests. On success it only calls getData on the
 * result and changes nothing on screen; failures use the handling inherited from
 * ToastOperationCallback.
 */
package comm.cchong.PersonCenter.Family;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;

final class ReadMsgCallback extends ToastOperationCallback {
    final MsgViewHolder adapter;

    ReadMsgCallback(MsgViewHolder adapter2, Context context) {
        super(context);
        this.adapter = adapter2;
    }

    @Override // comm.cchong.BloodAssistant.net.ToastOperationCallback
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        requestResult.getData();
    }
}
