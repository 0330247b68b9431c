/*
 * Handles the end of media uploads for the local posts held by a MyProblemDetailFragment. Each
 * uploaded item's remote URL is first written onto the local posts it matches. Then, on failure,
 * all pending posts are marked failed and moved to the synced list; otherwise the fragment commits
 * them.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.io.IOException;
import java.util.Collection;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.UploadCompletionListener;
import comm.cchong.BloodAssistant.net.UploadItem;

final class UploadReturnHandler implements UploadCompletionListener {

    final MyProblemDetailFragment fragment;

    UploadReturnHandler(MyProblemDetailFragment problemDetailFragment) {
        this.fragment = problemDetailFragment;
    }

    @Override
    public final void onUploadReturn(Collection<UploadItem> uploadItemCollection, Exception e) {
        for (UploadItem uploadItem : uploadItemCollection) {
            // The match needs both the same content type and the same local path, so one upload
            // can set the remote URI on several posts.
            for (ChatMessage msg : fragment.mLocalPosts) {
                LocalProblemPost post = (LocalProblemPost) msg;
                if (post.getContentType() == uploadItem.contentType && uploadItem.path.equals(post.getMediaURI())) {
                    post.setRemoteURI(uploadItem.uploadedUrl);
                }
            }
        }
        // The remote URIs above are written even when the upload failed.
        if (null != e) {
            // An IOException gets its own message pointing to storage; any other exception gets
            // the generic upload-failure toast.
            if (e instanceof IOException) {
                fragment.showToast("上传失败，可能是您的SD卡存在问题");
            } else {
                fragment.showToast("上传失败");
            }
            // Each pending post becomes unsynchronized and FAILED and is added to mSyncedPosts
            // once; the contains check avoids duplicates. The local list is then emptied and the
            // content list redrawn.
            for (ChatMessage msg : fragment.mLocalPosts) {
                ((LocalProblemPost) msg).setSynchronized(false);
                msg.setStatus(MessageStatus.FAILED);
                if (!fragment.mSyncedPosts.contains(msg)) {
                    fragment.mSyncedPosts.add(msg);
                }
            }
            fragment.mLocalPosts.clear();
            fragment.updateContentList();
        } else {
            fragment.commitProblems();
        }
    }
}
