/*
 * Confirmation for resending one message. Index 0 logs a resend event labelled with the message's
 * content type and then reposts the message. Any other index only dismisses the dialog and leaves
 * the message unchanged.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.Common.Dialog.AlertDialogFragment;
import comm.cchong.Common.Utility.Logger;

final class ResendDialogListener implements DialogInterface.OnClickListener {
   final AlertDialogFragment dialog;

   final MineProblemDetailActivity361 activity;

   final ChatMessage post;

   ResendDialogListener(MineProblemDetailActivity361 activity, ChatMessage post, AlertDialogFragment dialog) {
      this.activity = activity;
      this.post = post;
      this.dialog = dialog;
   }

   public final void onClick(DialogInterface dialogInterface, int which) {
      if(which == 0) {
         // The label is "text", "audio" or "pic" for those types, with "assess" for every other
         // content type.
         String msgType;
         if(this.post.getContentType() == MessageContentType.TEXT) {
            msgType = "text";
         } else if(this.post.getContentType() == MessageContentType.AUDIO) {
            msgType = "audio";
         } else if(this.post.getContentType() == MessageContentType.IMAGE) {
            msgType = "pic";
         } else {
            msgType = "assess";
         }

         // The event name matches the one the long-press menu uses, with op "resend". The event is
         // logged before Repost runs.
         Logger.logFlurry("AskContentResend", new String[]{"op", "resend", "msg_type", msgType});
         this.activity.Repost(this.post);
      } else {
         this.dialog.dismiss();
      }

   }
}
