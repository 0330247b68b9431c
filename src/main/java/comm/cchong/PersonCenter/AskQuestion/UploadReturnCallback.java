package comm.cchong.PersonCenter.AskQuestion;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.net.UploadCompletionListener;
import comm.cchong.BloodAssistant.net.UploadItem;

final class UploadReturnCallback implements UploadCompletionListener {
   final MineProblemDetailActivity361 activity;

   UploadReturnCallback(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onUploadReturn(Collection<UploadItem> var1, Exception var2) {
      this.activity.dismissDialog("uploading");
      Iterator var3 = var1.iterator();

      while(true) {
         while(var3.hasNext()) {
            UploadItem var4 = (UploadItem)var3.next();
            Iterator var5 = this.activity.mLocalPosts.iterator();

            while(var5.hasNext()) {
               LocalProblemPost var6 = (LocalProblemPost)((ChatMessage)var5.next());
               if(var6.getContentType() == var4.contentType && var4.path.equals(var6.getMediaURI())) {
                  var6.setRemoteURI(var4.uploadedUrl);
               }
            }
         }

         if(var2 != null) {
            if(var2 instanceof IOException) {
               this.activity.showToast("上传失败，可能是您的SD卡存在问题");
            } else {
               this.activity.showToast("上传失败");
            }

            Iterator var7 = this.activity.mLocalPosts.iterator();

            while(var7.hasNext()) {
               LocalProblemPost var8 = (LocalProblemPost)((ChatMessage)var7.next());
               var8.setSynchronized(false);
               var8.setStatus(119);
               if(!this.activity.mSyncedPosts.contains(var8)) {
                  this.activity.mSyncedPosts.add(var8);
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
