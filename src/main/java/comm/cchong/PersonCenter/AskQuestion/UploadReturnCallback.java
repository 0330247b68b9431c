/*
 * Handles the end of a media upload. It copies each item's uploaded URL onto the pending posts
 * with the same content type and media path, then commits the question. If the upload reported an
 * error, it instead marks all pending posts failed and moves them into the synced list.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.UploadCompletionListener;
import comm.cchong.BloodAssistant.net.UploadItem;

final class UploadReturnCallback implements UploadCompletionListener {
   final MineProblemDetailActivity361 activity;

   UploadReturnCallback(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onUploadReturn(Collection<UploadItem> items, Exception e) {
      this.activity.dismissDialog("uploading");
      Iterator itemIterator = items.iterator();

      // The outer loop runs exactly once; it only wraps the URL matching and the error check.
      while(true) {
         while(itemIterator.hasNext()) {
            UploadItem item = (UploadItem)itemIterator.next();
            Iterator postIterator = this.activity.mLocalPosts.iterator();

            while(postIterator.hasNext()) {
               LocalProblemPost post = (LocalProblemPost)((ChatMessage)postIterator.next());
               // Both the type and the path must match; a post with the same path under a
               // different type keeps its remote URI.
               if(post.getContentType() == item.contentType && item.path.equals(post.getMediaURI())) {
                  post.setRemoteURI(item.uploadedUrl);
               }
            }
         }

         // URLs are copied before this check, so each item's uploadedUrl is stored even when the
         // upload reported an error.
         if(e != null) {
            // An IOException shows a different toast message from every other exception.
            if(e instanceof IOException) {
               this.activity.showToast("上传失败，可能是您的SD卡存在问题");
            } else {
               this.activity.showToast("上传失败");
            }

            Iterator postIterator = this.activity.mLocalPosts.iterator();

            while(postIterator.hasNext()) {
               LocalProblemPost post = (LocalProblemPost)((ChatMessage)postIterator.next());
               post.setSynchronized(false);
               post.setStatus(MessageStatus.FAILED);
               if(!this.activity.mSyncedPosts.contains(post)) {
                  this.activity.mSyncedPosts.add(post);
               }
            }

            this.activity.mLocalPosts.clear();
            this.activity.updateContentList();
            return;
         }

         this.activity.commitProblems();
         return;
      }
   }
}
