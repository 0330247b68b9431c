package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Utility.Logger;

final class MyProblemItemMenuListener implements DialogInterface.OnClickListener {
   final ChoiceDialogFragment dialog;

   final MyProblemItemLongClickListener listener;

   final ChatMessage post;

   MyProblemItemMenuListener(MyProblemItemLongClickListener var1, ChatMessage var2, ChoiceDialogFragment var3) {
      this.listener = var1;
      this.post = var2;
      this.dialog = var3;
   }

   public final void onClick(DialogInterface var1, int var2) {
      String var4;
      if(this.post.getContentType() == 49) {
         var4 = "text";
      } else if(this.post.getContentType() == 119) {
         var4 = "audio";
      } else if(this.post.getContentType() == 67) {
         var4 = "pic";
      } else {
         var4 = "assess";
      }

      String var3 = (String)this.dialog.getButtonTitles().get(var2);
      if(var3.equals(this.listener.fragment.getString(R.string.myproblem_copy))) {
         ClipboardManager var5 = (ClipboardManager)this.listener.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
         var5.setText(this.listener.fragment.getPlainContent(this.post));
      } else if(var3.equals(this.listener.fragment.getString(R.string.myproblem_resend))) {
         this.listener.fragment.Repost(this.post);
         Logger.logFlurry("AskContentResend", new String[]{"msg_type", var4, "op", "resend"});
      } else if(var3.equals(this.listener.fragment.getString(R.string.cc_data_delete))) {
         this.listener.fragment.mSyncedPosts.remove(this.post);
         this.listener.fragment.updateContentList();
         this.listener.fragment.saveUnpostProblem();
         Logger.logFlurry("AskContentResend", new String[]{"msg_type", var4, "op", "del"});
      } else if(var3.equals(this.listener.fragment.getString(R.string.cancel))) {
         var1.cancel();
      }

   }
}
