/*
 * Shows a success or failure toast for the block-user request that TopicReplyViewHolder.BlackUser
 * sends. Only the success path is overridden, so failures of the request itself are left to
 * ToastOperationCallback.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BloodAssistant.net.ToastOperationCallback;
import comm.cchong.PersonCenter.link.RegIdResponse;

final class BlackUserCallback extends ToastOperationCallback {
    final TopicReplyViewHolder topic;
    final Context context;

    /**
     * The first context goes to the superclass; the second is the one used for the toasts here.
     * BlackUser passes the same context for both.
     */
    BlackUserCallback(TopicReplyViewHolder topic1, Context context1, Context context2) {
        super(context1);
        topic = topic1;
        context = context2;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apirequest,
                                               RequestResult requestresult) {
        RegIdResponse response = (RegIdResponse) requestresult.getData();
        // Comparing from the literal side makes a null status fall into the failure toast instead
        // of throwing.
        if ("success".equals(response.status)) {
            Toast.makeText(context, "拉黑成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, "拉黑失败", Toast.LENGTH_LONG).show();
        }
    }
}
