/*
 * Base callback for committing the activity's pending local posts; subclasses add response
 * handling through processResponseData. On failure each pending post is marked unsynchronized and
 * failed and added to the synced list unless already there. On success the posts are marked
 * synchronized and successful, and the list is reloaded.
 */
package comm.cchong.PersonCenter.AskQuestion;

import java.util.Iterator;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BloodAssistant.consult.MessageStatus;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.account.UserSession;

public abstract class ProblemSubmitCallback implements OperationCallback {

   final MineProblemDetailActivity361 activity;

   public ProblemSubmitCallback(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public void operationExecutedFailed(ApiRequest request, Exception e) {
      // The logged type keeps the last audio or image post's type, because text posts never reset
      // it. Posts [image, text] log "pic", and only text posts log "text".
      String msgType = "text";
      Iterator iterator = this.activity.mLocalPosts.iterator();

      while(iterator.hasNext()) {
         ChatMessage post = (ChatMessage)iterator.next();
         LocalProblemPost problemPost = (LocalProblemPost)post;
         problemPost.setSynchronized(false);
         problemPost.setStatus(MessageStatus.FAILED);
         if(!this.activity.mSyncedPosts.contains(post)) {
            this.activity.mSyncedPosts.add(post);
         }

            if(post.getContentType() == MessageContentType.AUDIO) {
                msgType = "audio";
            }else{
                if(post.getContentType() == MessageContentType.IMAGE) {
                    msgType = "pic";
                }
            }
      }

      Logger.logFlurry("SendAskContentFailed", new String[]{"msg_type", msgType});
      // The pending list is emptied only after its posts are in the synced list, and then the view
      // is refreshed and the unposted state saved.
      this.activity.mLocalPosts.clear();
      this.activity.updateContentList();
      this.activity.saveUnpostProblem();
   }

   public void operationExecutedSuccess(ApiRequest request, RequestResult result) {
      // Removing and then re-adding the pending posts leaves each one in the synced list exactly
      // once, at the end, even if a failed attempt already put it there.
      this.activity.mSyncedPosts.removeAll(this.activity.mLocalPosts);
      Iterator iterator = this.activity.mLocalPosts.iterator();

      while(iterator.hasNext()) {
         ChatMessage post = (ChatMessage)iterator.next();
         ((LocalProblemPost)post).setSynchronized(true);
         post.setStatus(MessageStatus.SUCCESS);
      }

      this.activity.mSyncedPosts.addAll(this.activity.mLocalPosts);
      this.activity.mLocalPosts.clear();
      // The status is checked before processResponseData, which may change it (the first-submit
      // subclass sets it to 1).
      if(this.activity.getProblemStatus() == 0 || this.activity.getProblemStatus() == 8) {
         this.activity.showToast(R.string.myproblem_first_post_toast);
      }

      UserSession.getUser(activity).appendProblem();
      // Runs before saving and reloading, so those steps see any id or status the subclass sets.
      this.processResponseData(result.getData());
      this.activity.saveUnpostProblem();
      this.activity.loadDataList(false, true);
   }

   protected abstract void processResponseData(Object data);
}
