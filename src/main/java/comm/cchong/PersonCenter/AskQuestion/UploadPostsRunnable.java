/*
 * Starts sending the activity's pending local posts. Each post is marked running, and audio or
 * image posts without a remote URI are collected for upload. If any were collected, the media
 * upload runs first; otherwise the question is committed directly. The list view is refreshed in
 * both cases so the running state shows.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.UploadItem;

import java.util.ArrayList;

final class UploadPostsRunnable implements Runnable {
   final MineProblemDetailActivity361 activity;

   UploadPostsRunnable(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void run() {
      ArrayList items = new ArrayList();
      int i = 0;

      while(true) {
         if(i >= this.activity.mLocalPosts.size()) {
            if(items.size() > 0) {
               this.activity.uploadMedia(items);
            } else {
               this.activity.commitProblems();
            }

            this.activity.updateContentList();
            return;
         }

         LocalProblemPost post = (LocalProblemPost)this.activity.mLocalPosts.get(i);
         post.setStatus(MessageStatus.RUNNING);
         // A post that already has a remote URI is not uploaded again. The upload callback may
         // have stored one during an earlier attempt that later failed.
         if((post.getContentType() == MessageContentType.AUDIO || post.getContentType() == MessageContentType.IMAGE) && TextUtils.isEmpty(post.getRemoteURI())) {
            int contentType = post.getContentType();
            items.add(new UploadItem(post.getMediaURI(), contentType));
         }

         ++i;
      }
   }
}
