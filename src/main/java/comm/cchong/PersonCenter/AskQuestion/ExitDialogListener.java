/*
 * Click handler for an alert dialog shown by the question activity. Button index 1 closes the
 * activity, and any other index only dismisses the dialog and leaves the activity open.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

import comm.cchong.Common.Dialog.AlertDialogFragment;

final class ExitDialogListener implements DialogInterface.OnClickListener {
   final AlertDialogFragment dialog;

   final MineProblemDetailActivity361 activity;

   ExitDialogListener(MineProblemDetailActivity361 activity, AlertDialogFragment dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   public final void onClick(DialogInterface dialogInterface, int which) {
      if(which == 1) {
         this.activity.finish();
      } else {
         this.dialog.dismiss();
      }

   }
}
