package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.Logger;

final class ResendDialogListener implements DialogInterface.OnClickListener {
   final AlertDialogFragment dialog;

   final MineProblemDetailActivity361 activity;

   final ChatMessage post;

   ResendDialogListener(MineProblemDetailActivity361 var1, ChatMessage var2, AlertDialogFragment var3) {
      this.activity = var1;
      this.post = var2;
      this.dialog = var3;
   }

   public final void onClick(DialogInterface var1, int var2) {
      if(var2 == 0) {
         String var3;
         if(this.post.getContentType() == 49) {
            var3 = "text";
         } else if(this.post.getContentType() == 119) {
            var3 = "audio";
         } else if(this.post.getContentType() == 67) {
            var3 = "pic";
         } else {
            var3 = "assess";
         }

         Logger.logFlurry("AskContentResend", new String[]{"op", "resend", "msg_type", var3});
         this.activity.Repost(this.post);
      } else {
         this.dialog.dismiss();
      }

   }
}
