/*
 * Handles a button in the message-actions dialog built by ProblemDetailLongClickListener. It looks
 * up the tapped button's title by index. When that title equals the localized copy label, it puts
 * the message's plain content on the clipboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class CopyTextDialogListener
  implements DialogInterface.OnClickListener
{
  final ProblemDetailLongClickListener parent;
  final ChoiceDialogFragment dialogFragment;
  final ChatMessage item;

  CopyTextDialogListener(ProblemDetailLongClickListener paramProblemDetailLongClickListener, ChoiceDialogFragment paramChoiceDialogFragment, ChatMessage paramChatMessage)
  {
    this.parent = paramProblemDetailLongClickListener;
    this.dialogFragment = paramChoiceDialogFragment;
    this.item = paramChatMessage;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Matching on the title instead of the index keeps this correct if buttons are added or
    // reordered; any other title does nothing.
    if (((String)this.dialogFragment.getButtonTitles().get(paramInt)).equals(this.parent.activity.getString(R.string.myproblem_copy)))
    {
      ClipboardManager localClipboardManager = (ClipboardManager)this.parent.activity.getSystemService(Context.CLIPBOARD_SERVICE);
      localClipboardManager.setText(this.parent.activity.getPlainContent(this.item));
    }
  }
}
