/*
 * Receives the reply to the addNotice request sent by NoticeItemViewHolder.addNotice and refreshes
 * that same row. The returned fun_num goes into the row's counter, and is_fun rebuilds its button
 * so the next tap sends the matching action.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class AddNoticeCallback implements OperationCallback {
    final Context context;
    final NoticeItemViewHolder holder;
    final String userId;

    AddNoticeCallback(NoticeItemViewHolder noticeItemViewHolder, Context context, String userId) {
        this.holder = noticeItemViewHolder;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        try {
            // Data that is not a FunNumResult, or any other error, is caught and printed, and the
            // row keeps its earlier count and button.
            FunNumResult rlt = (FunNumResult) result.getData();
            this.holder.mFunNumView.setText("" + rlt.fun_num);
            this.holder.initNoticeBtn(this.context, this.userId, rlt.is_fun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception e) {
    }
}
