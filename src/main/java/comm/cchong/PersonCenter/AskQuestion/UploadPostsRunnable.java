package comm.cchong.PersonCenter.AskQuestion;

import android.text.TextUtils;

import comm.cchong.BloodAssistant.consult.LocalProblemPost;
import comm.cchong.BloodAssistant.net.UploadItem;

import java.util.ArrayList;

final class UploadPostsRunnable implements Runnable {
   final MineProblemDetailActivity361 activity;

   UploadPostsRunnable(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void run() {
      ArrayList var5 = new ArrayList();
      int var1 = 0;

      while(true) {
         if(var1 >= this.activity.mLocalPosts.size()) {
            if(var5.size() > 0) {
               this.activity.uploadMedia(var5);
            } else {
               this.activity.commitProblems();
            }

            this.activity.updateContentList();
            return;
         }

         LocalProblemPost var3 = (LocalProblemPost)this.activity.mLocalPosts.get(var1);
         var3.setStatus(49);
         if((var3.getContentType() == 119 || var3.getContentType() == 67) && TextUtils.isEmpty(var3.getRemoteURI())) {
            int var4 = var3.getContentType();
            var5.add(new UploadItem(var3.getMediaURI(), var4));
         }

         ++var1;
      }
   }
}
