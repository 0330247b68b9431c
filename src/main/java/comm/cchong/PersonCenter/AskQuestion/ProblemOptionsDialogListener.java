/*
 * Handles a choice in the options dialog for one of the user's own messages. The tapped button is
 * identified by its localized title. Copy puts the plain content on the clipboard. Resend passes
 * the message to the activity's Repost. Delete removes it from the activity's post list and saves
 * the list again. Cancel closes the dialog.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;
import comm.cchong.Common.Utility.Logger;

final class ProblemOptionsDialogListener
  implements DialogInterface.OnClickListener
{
  final MineProblemLongClickListener outer;
  final ChatMessage item;
  final ChoiceDialogFragment dialogFragment;

  ProblemOptionsDialogListener(MineProblemLongClickListener paramMineProblemLongClickListener, ChatMessage paramChatMessage, ChoiceDialogFragment paramChoiceDialogFragment)
  {
    this.outer = paramMineProblemLongClickListener;
    this.item = paramChatMessage;
    this.dialogFragment = paramChoiceDialogFragment;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // The message type becomes a label used only in the logged event: TEXT gives "text", AUDIO
    // gives "audio", IMAGE gives "pic", and any other type gives "assess".
    String str1;
    if (this.item.getContentType() == MessageContentType.TEXT)
      str1 = "text";
    else if (this.item.getContentType() == MessageContentType.AUDIO)
      str1 = "audio";
    else if (this.item.getContentType() == MessageContentType.IMAGE)
      str1 = "pic";
    else
      str1 = "assess";
    // Matching on the title instead of the index keeps each action tied to its label whatever
    // order the buttons were added in. A title matching none of the four does nothing.
    String str2 = (String)this.dialogFragment.getButtonTitles().get(paramInt);
    if (str2.equals(this.outer.activity.getString(R.string.myproblem_copy)))
    {
      ((ClipboardManager)this.outer.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.outer.activity.getPlainContent(this.item));
    }
    else if (str2.equals(this.outer.activity.getString(R.string.myproblem_resend)))
    {
      // After the resend, an "AskContentResend" event is logged with the type label and op
      // "resend".
      this.outer.activity.Repost(this.item);
      Logger.logFlurry("AskContentResend", new String[] { "msg_type", str1, "op", "resend" });
    }
    else if (str2.equals(this.outer.activity.getString(R.string.cc_data_delete)))
    {
      // The message is removed from mSyncedPosts first, then the list is redrawn.
      // saveUnpostProblem runs last, so the saved state no longer holds the deleted message.
      this.outer.activity.mSyncedPosts.remove(this.item);
      this.outer.activity.updateContentList();
      this.outer.activity.saveUnpostProblem();
      // The delete is logged under the same event name with op "del", so resends and deletes can
      // be told apart.
      Logger.logFlurry("AskContentResend", new String[] { "msg_type", str1, "op", "del" });
    }
    else if (str2.equals(this.outer.activity.getString(R.string.cancel)))
    {
      // Cancel only closes the dialog; nothing is logged.
      paramDialogInterface.cancel();
    }
  }
}
