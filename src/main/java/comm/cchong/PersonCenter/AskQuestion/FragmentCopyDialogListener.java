/*
 * Handles a button in the message-actions dialog built by FragmentProblemLongClickListener. It
 * looks up the tapped button's title by index. When that title equals the localized copy label, it
 * puts the message's plain content on the clipboard.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.Context;
import android.content.DialogInterface;
import android.text.ClipboardManager;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class FragmentCopyDialogListener
  implements DialogInterface.OnClickListener
{
  final FragmentProblemLongClickListener outer;
  final ChoiceDialogFragment dialogFragment;
  final ChatMessage item;

  FragmentCopyDialogListener(FragmentProblemLongClickListener paramFragmentProblemLongClickListener, ChoiceDialogFragment paramChoiceDialogFragment, ChatMessage paramChatMessage)
  {
    this.outer = paramFragmentProblemLongClickListener;
    this.dialogFragment = paramChoiceDialogFragment;
    this.item = paramChatMessage;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Matching on the title instead of the index keeps this correct if buttons are reordered;
    // other titles do nothing.
    if (((String)this.dialogFragment.getButtonTitles().get(paramInt)).equals(this.outer.fragment.getString(R.string.myproblem_copy)))
    {
      // The clipboard service is fetched through the fragment's host activity, so getActivity must
      // return an attached activity when the button is tapped.
      ClipboardManager localClipboardManager = (ClipboardManager)this.outer.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
      localClipboardManager.setText(this.outer.fragment.getPlainContent(this.item));
    }
  }
}
