package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.Common.Dialog.AlertDialogFragment;

final class ExitDialogListener implements DialogInterface.OnClickListener {
   final AlertDialogFragment dialog;

   final MineProblemDetailActivity361 activity;

   ExitDialogListener(MineProblemDetailActivity361 var1, AlertDialogFragment var2) {
      this.activity = var1;
      this.dialog = var2;
   }

   public final void onClick(DialogInterface var1, int var2) {
      if(var2 == 1) {
         this.activity.finish();
      } else {
         this.dialog.dismiss();
      }

   }
}
