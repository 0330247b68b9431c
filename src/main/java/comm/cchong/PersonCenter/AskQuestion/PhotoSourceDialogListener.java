package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

final class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
   final MineProblemDetailActivity361 activity;

   PhotoSourceDialogListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onClick(DialogInterface var1, int var2) {
      switch(var2) {
      case 0:
         this.activity.takePhoto();
         return;
      case 1:
         this.activity.selectPhoto();
         return;
      default:
      }
   }
}
