/*
 * Handles the server reply to posting news: on success it records whether coins were awarded and
 * starts the news photo uploads; otherwise it shows a toast.
 */
package comm.cchong.BBS;

import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.BreathRatePro.R;

final class PostNewsCallback implements OperationCallback {

    final BBSStartPostActivity activity;

    PostNewsCallback(BBSStartPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void operationExecutedFailed(ApiRequest request, Exception exception) {
        activity.showToast(R.string.bbs_start_post_post_failed);
    }

    @Override
    public final void operationExecutedSuccess(ApiRequest request, RequestResult result) {
        PostNewsResult r = (PostNewsResult) result.getData();
        // Success is status or msg equal to "success" or "1"; a reply that matches none of these
        // shows its msg as the toast.
        if (("success".equals(r.status)) || ("1".equals(r.status)) || ("success".equals(r.msg)) || ("1".equals(r.msg))) {
            this.activity.bShowGetCoin = r.hadAddCoin;
            activity.UploadPhotoFileForNews();
            return;
        }

        activity.showToast(r.msg);
    }
}
