/*
 * Runs the action chosen in the long-press message dialog. The clicked index is turned into that
 * button's title, which is compared with the copy, resend, delete and cancel strings to pick the
 * action. Resend and delete also log an event tagged with a label derived from the message's
 * content type.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Utility.Logger;

final class MyProblemItemMenuListener implements DialogInterface.OnClickListener {
   final ChoiceDialogFragment dialog;

   final MyProblemItemLongClickListener listener;

   final ChatMessage post;

   MyProblemItemMenuListener(MyProblemItemLongClickListener listener, ChatMessage post, ChoiceDialogFragment dialog) {
      this.listener = listener;
      this.post = post;
      this.dialog = dialog;
   }

   public final void onClick(DialogInterface dialogInterface, int which) {
      // The label is "text", "audio" or "pic" for those three content types, and "assess" for
      // every other type.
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

      // Titles are matched instead of raw indexes because buttons are added conditionally. For a
      // removable audio message there is no copy button, so index 0 means resend.
      String title = this.dialog.getButtonTitles().get(which);
      if(title.equals(this.listener.fragment.getString(R.string.myproblem_copy))) {
         ((ClipboardManager)this.listener.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.listener.fragment.getPlainContent(this.post));
      } else if(title.equals(this.listener.fragment.getString(R.string.myproblem_resend))) {
         this.listener.fragment.Repost(this.post);
         Logger.logFlurry("AskContentResend", new String[]{"msg_type", msgType, "op", "resend"});
      } else if(title.equals(this.listener.fragment.getString(R.string.cc_data_delete))) {
         // Delete removes the message from the synced list, rebuilds the shown list, and then
         // saves the unposted problem state after the removal.
         this.listener.fragment.mSyncedPosts.remove(this.post);
         this.listener.fragment.updateContentList();
         this.listener.fragment.saveUnpostProblem();
         Logger.logFlurry("AskContentResend", new String[]{"msg_type", msgType, "op", "del"});
      } else if(title.equals(this.listener.fragment.getString(R.string.cancel))) {
         dialogInterface.cancel();
      }

   }
}
