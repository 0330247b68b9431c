/*
 * Receives the topic detail reply for the detail activity. When parsed data is present, it stores
 * the topic on the activity, passes the whole result to the detail fragment's list and calls
 * setActionFunctions(true). When the request fails or no data is present, it calls
 * setActionFunctions(false).
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;

final class TopicDetailCallback implements OperationCallback {
    final BBSDetailActivity activity;

    TopicDetailCallback(BBSDetailActivity bbsDetailActivity) {
        this.activity = bbsDetailActivity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest apiRequest, Exception e) {
        activity.setActionFunctions(false);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest apiRequest, RequestResult requestResult) {
        // Only a non-null parsed object counts as success; null data is handled like a network
        // failure.
        if (requestResult.getData() != null) {
            BBSDetailActivity bbsDetailActivity = activity;
            NewsContentResult newscontentresult = (NewsContentResult) requestResult.getData();
            // newscontentresult.result is read without a null check, so the reply must carry res.
            TopicItem topicitem = newscontentresult.result.topic;
            bbsDetailActivity.mTopicInfo = topicitem;
            activity.mDetailFragment.refreshListView(false, requestResult);
            activity.setActionFunctions(true);
            return;
        } else {
            activity.setActionFunctions(false);
            return;
        }
    }
}
