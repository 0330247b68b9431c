/*
 * Builds the long-press menu for an entry in the user's own problem: copy for text entries, and
 * resend and delete for entries whose removable() is true. When at least one option applies, it
 * shows a ChoiceDialogFragment. Clicks go to ProblemOptionsDialogListener together with the post
 * and dialog, and the long press is consumed.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.BreathRatePro.R;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

/** 长按自己问题里的一条：文字可复制，未发出的可重发或删除 */
final class MineProblemLongClickListener implements AdapterView.OnItemLongClickListener {
    final MineProblemDetailActivity361 activity;

    MineProblemLongClickListener(MineProblemDetailActivity361 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Items that are not a ChatMessage fall through to false, leaving the long press
        // unconsumed.
        Object item = parent.getItemAtPosition(position);
        if (item instanceof ChatMessage) {
            ChatMessage post = (ChatMessage) item;
            ChoiceDialogFragment dialog = new ChoiceDialogFragment();
            if (post.getContentType() == MessageContentType.TEXT) {
                dialog.addButton(R.drawable.myproblem_dialog_icon_copy, activity.getString(R.string.myproblem_copy));
            }
            if (post.removable()) {
                dialog.addButton(R.drawable.myproblem_dialog_icon_resend, activity.getString(R.string.myproblem_resend));
                dialog.addButton(R.drawable.myproblem_dialog_icon_delete, activity.getString(R.string.cc_data_delete));
            }
            // A non-text entry that is not removable gets no buttons, so no empty dialog is shown
            // and the press is not consumed.
            if (dialog.getButtonTitles().size() != 0) {
                dialog.setOnButtonClickListener(new ProblemOptionsDialogListener(this, post, dialog));
                dialog.setTitle(activity.getString(R.string.myproblem_msg_operation));
                activity.showDialog(dialog, "");
                return true;
            }
        }
        return false;
    }
}
