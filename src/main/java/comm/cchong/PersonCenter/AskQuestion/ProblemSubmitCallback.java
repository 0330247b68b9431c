package comm.cchong.PersonCenter.AskQuestion;

import java.util.Iterator;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.net.ApiRequest;
import comm.cchong.BloodAssistant.net.OperationCallback;
import comm.cchong.BloodAssistant.net.RequestResult;
import comm.cchong.Common.Utility.Logger;
import comm.cchong.Common.account.UserSession;

public abstract class ProblemSubmitCallback implements OperationCallback {

   final MineProblemDetailActivity361 activity;

   public ProblemSubmitCallback(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public void operationExecutedFailed(ApiRequest var1, Exception var2) {
      String var3 = "text";
      Iterator var4 = this.activity.mLocalPosts.iterator();

      while(var4.hasNext()) {
         ChatMessage var5 = (ChatMessage)var4.next();
         LocalProblemPost var6 = (LocalProblemPost)var5;
         var6.setSynchronized(false);
         var6.setStatus(119);
         if(!this.activity.mSyncedPosts.contains(var5)) {
            this.activity.mSyncedPosts.add(var5);
         }

            if(var5.getContentType() == 119) {
                var3 = "audio";
            }else{
                if(var5.getContentType() == 67) {
                    var3 = "pic";
                }
            }
      }

      Logger.logFlurry("SendAskContentFailed", new String[]{"msg_type", var3});
      this.activity.mLocalPosts.clear();
      this.activity.updateContentList();
      this.activity.saveUnpostProblem();
   }

   public void operationExecutedSuccess(ApiRequest var1, RequestResult var2) {
      this.activity.mSyncedPosts.removeAll(this.activity.mLocalPosts);
      Iterator var3 = this.activity.mLocalPosts.iterator();

      while(var3.hasNext()) {
         ChatMessage var4 = (ChatMessage)var3.next();
         LocalProblemPost var5 = (LocalProblemPost)var4;
         var5.setSynchronized(true);
         var4.setStatus(65);
      }

      this.activity.mSyncedPosts.addAll(this.activity.mLocalPosts);
      this.activity.mLocalPosts.clear();
      if(this.activity.getProblemStatus() == 0 || this.activity.getProblemStatus() == 8) {
         this.activity.showToast(R.string.myproblem_first_post_toast);
      }

      UserSession.getUser(activity).appendProblem();
      this.processResponseData(var2.getData());
      this.activity.saveUnpostProblem();
      this.activity.loadDataList(false, true);
   }

   protected abstract void processResponseData(Object var1);
}
