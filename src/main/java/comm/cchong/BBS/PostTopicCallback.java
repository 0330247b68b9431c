/*
 * Handles the server reply to creating a topic. A network failure shows the create-failed toast, a
 * reply marked successful stores the coin flag and starts the topic photo uploads, and any other
 * reply shows its message.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class PostTopicCallback implements OperationCallback {

    final BBSStartPostActivity activity;

    PostTopicCallback(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception exception) {
        activity.showToast(R.string.bbs_create_failed);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        PostCommentResult r = (PostCommentResult) result.getData();
        if (("success".equals(r.status)) || ("1".equals(r.status)) || ("success".equals(r.msg)) || ("1".equals(r.msg))) {
            // The upload handler reads this flag later to decide on the coin toast.
            this.activity.bShowGetCoin = r.hadAddCoin;
            activity.UploadPhotoFile();
            return;
        }

        activity.showToast(r.msg);
    }
}
