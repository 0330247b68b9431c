package comm.cchong.PersonCenter.AskQuestion;

import android.view.View;
import android.widget.AdapterView;

import comm.cchong.BreathRatePro.R;
import comm.cchong.BloodAssistant.consult.ChatMessage;
import comm.cchong.Common.Dialog.ChoiceDialogFragment;

final class MyProblemItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MyProblemDetailFragment fragment;

   MyProblemItemLongClickListener(MyProblemDetailFragment var1) {
      this.fragment = var1;
   }

   public final boolean onItemLongClick(AdapterView<?> var1, View var2, int var3x, long var4) {

      Object var6 = var1.getItemAtPosition(var3x);

      if(var6 instanceof ChatMessage) {
         ChoiceDialogFragment var7 = new ChoiceDialogFragment();
         ChatMessage var8 = (ChatMessage)var6;
         if (var8.getContentType() == 49) {
            var7.addButton(R.drawable.myproblem_dialog_icon_copy, fragment.getString(R.string.myproblem_copy));
         }

           if (var8.removable()) {
               var7.addButton(R.drawable.myproblem_dialog_icon_resend, fragment.getString(R.string.myproblem_resend));
               var7.addButton(R.drawable.myproblem_dialog_icon_delete, fragment.getString(R.string.cc_data_delete));
           }

         if (var7.getButtonTitles().size() != 0) {
            var7.setOnButtonClickListener(new MyProblemItemMenuListener(this, var8, var7));
            var7.setTitle(fragment.getString(R.string.myproblem_msg_operation));
            fragment.showDialog(var7, "");
         }
      }

      return false;
   }
}
