/*
 * Maps a dialog choice to a photo action: index 0 takes a new photo, index 1 picks an existing
 * one, and any other value does nothing.
 */
package comm.cchong.PersonCenter.AskQuestion;

import android.content.DialogInterface;

final class PhotoSourceDialogListener implements DialogInterface.OnClickListener {
   final MineProblemDetailActivity361 activity;

   PhotoSourceDialogListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(which) {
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
