/*
 * Handles the reply to a like or unlike request sent by TopicFavorManager and shows a toast for
 * each outcome. On success it also tells the manager's listener which way the count moved.
 * favorValue is the number that was sent: 1 for a like, 0 for an unlike.
 */
package comm.cchong.BBS;

import android.widget.Toast;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class FavorOperationCallback implements OperationCallback {
    final TopicFavorManager manager;
    final int favorValue;

    FavorOperationCallback(TopicFavorManager topicFavorManager, int favored) {
        this.manager = topicFavorManager;
        this.favorValue = favored;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception e) {
        // A network failure shows the same generic message as a reply that could not be parsed.
        Toast.makeText(manager.mContext, "暂时无法获取服务", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult result) {
        FavorResult data = (FavorResult) result.getData();
        // the response could not be parsed
        if (data == null) {
            Toast.makeText(manager.mContext, "暂时无法获取服务", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!data.isSuccess) {
            // When the server refuses the request, its own message is shown.
            Toast.makeText(manager.mContext, data.msg, Toast.LENGTH_SHORT).show();
            return;
        }

        if (favorValue == 1) {
            Toast.makeText(manager.mContext, "点赞成功", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(manager.mContext, "取消赞成功", Toast.LENGTH_LONG).show();
        }
        // Maps 0 to -1 and 1 to +1, so the listener can add the value to a count. The manager's
        // successListener must already be set, as FavorClickListener2 does before toggling.
        manager.successListener.onTopicFavorSuccess(favorValue == 0 ? -1 : 1);
    }
}
