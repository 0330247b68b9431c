/*
 * Long-press handler for the activity's message list. For a text ChatMessage it opens a choice
 * dialog with one copy button, and CopyTextDialogListener handles the tap on that button.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class ProblemDetailLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final ProblemDetailActivity361 activity;

  ProblemDetailLongClickListener(ProblemDetailActivity361 paramProblemDetailActivity361)
  {
    this.activity = paramProblemDetailActivity361;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Events from a different adapter, or a position at or past the item count, skip the dialog
    // but still return true, consuming the long press.
    if ((paramAdapterView.getAdapter() == this.activity.mAdapter) && (this.activity.mAdapter.getCount() > paramInt))
    {
      // The adapter item is read at position minus one, e.g. a long press at list position 3
      // inspects adapter item 2.
      if (!(this.activity.mAdapter.getItem(paramInt - 1) instanceof ChatMessage))
        return false;
      ChatMessage localChatMessage = (ChatMessage)this.activity.mAdapter.getItem(paramInt - 1);
      // Non-text messages return false, because only text can be copied.
      if (localChatMessage.getContentType() != MessageContentType.TEXT)
        return false;
      ChoiceDialogFragment localChoiceDialogFragment = new ChoiceDialogFragment();
      localChoiceDialogFragment.addButton(R.drawable.myproblem_dialog_icon_copy, this.activity.getString(R.string.myproblem_copy));
      localChoiceDialogFragment.setOnButtonClickListener(new CopyTextDialogListener(this, localChoiceDialogFragment, localChatMessage));
      localChoiceDialogFragment.setTitle(this.activity.getString(R.string.myproblem_msg_operation));
      // The dialog is shown with an empty tag, and the method then returns true.
      this.activity.showDialog(localChoiceDialogFragment, "");
    }
    return true;
  }
}
