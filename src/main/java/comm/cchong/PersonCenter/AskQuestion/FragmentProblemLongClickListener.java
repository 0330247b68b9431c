/*
 * Long-press handler for the fragment's message list. For a text ChatMessage it opens a choice
 * dialog with one copy button, and FragmentCopyDialogListener handles the tap on that button. The
 * position indexes the adapter directly.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class FragmentProblemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final ProblemDetailFragment fragment;

  FragmentProblemLongClickListener(ProblemDetailFragment paramProblemDetailFragment)
  {
    this.fragment = paramProblemDetailFragment;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Events from a different adapter, or a position at or past the item count, skip the dialog
    // but still return true, consuming the long press.
    if ((paramAdapterView.getAdapter() == this.fragment.mAdapter) && (this.fragment.mAdapter.getCount() > paramInt))
    {
      // Non-message rows return false, leaving the long press unconsumed.
      if (!(this.fragment.mAdapter.getItem(paramInt) instanceof ChatMessage))
        return false;
      ChatMessage localChatMessage = (ChatMessage)this.fragment.mAdapter.getItem(paramInt);
      // Audio, image and other non-text messages also return false, because only text can be
      // copied.
      if (localChatMessage.getContentType() != MessageContentType.TEXT)
        return false;
      ChoiceDialogFragment localChoiceDialogFragment = new ChoiceDialogFragment();
      localChoiceDialogFragment.addButton(R.drawable.myproblem_dialog_icon_copy, this.fragment.getString(R.string.myproblem_copy));
      localChoiceDialogFragment.setOnButtonClickListener(new FragmentCopyDialogListener(this, localChoiceDialogFragment, localChatMessage));
      localChoiceDialogFragment.setTitle(this.fragment.getString(R.string.myproblem_msg_operation));
      // The dialog is shown with an empty tag, and the method then returns true.
      this.fragment.showDialog(localChoiceDialogFragment, "");
    }
    return true;
  }
}
