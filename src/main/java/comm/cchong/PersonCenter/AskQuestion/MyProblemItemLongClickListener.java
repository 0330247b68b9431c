/*
 * On a long press in the fragment's message list, builds a choice dialog whose buttons depend on
 * the message. Text messages get copy, and removable messages get resend and delete. The dialog is
 * shown only if at least one button was added. Its clicks go to a menu listener that holds this
 * listener, the message and the dialog.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.BloodAssistant.consult.MessageContentType;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class MyProblemItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyProblemDetailFragment fragment;

   MyProblemItemLongClickListener(MyProblemDetailFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

      Object item = parent.getItemAtPosition(position);

      if(item instanceof ChatMessage) {
         ChoiceDialogFragment dialog = new ChoiceDialogFragment();
         ChatMessage message = (ChatMessage)item;
         if (message.getContentType() == MessageContentType.TEXT) {
            dialog.addButton(R.drawable.myproblem_dialog_icon_copy, fragment.getString(R.string.myproblem_copy));
         }

           // A removable text message ends up with three buttons in the order copy, resend,
           // delete.
           if (message.removable()) {
               dialog.addButton(R.drawable.myproblem_dialog_icon_resend, fragment.getString(R.string.myproblem_resend));
               dialog.addButton(R.drawable.myproblem_dialog_icon_delete, fragment.getString(R.string.cc_data_delete));
           }

         // A message that is neither text nor removable gets no buttons, so no dialog appears for
         // it.
         if (dialog.getButtonTitles().size() != 0) {
            // The dialog is passed along so the menu listener can turn a clicked index back into a
            // button title.
            dialog.setOnButtonClickListener(new MyProblemItemMenuListener(this, message, dialog));
            dialog.setTitle(fragment.getString(R.string.myproblem_msg_operation));
            fragment.showDialog(dialog, "");
         }
      }

      return false;
   }
}
