/*
 * Stores the chosen photo type as the activity's image title. It then shows dialog 824 when the
 * app reports a camera, or goes straight to picking a photo when there is none.
 */
package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Dialog.PhotoTypeListener;

final class PhotoTypeSelectListener implements PhotoTypeListener {
   final MineProblemDetailActivity361 activity;

   PhotoTypeSelectListener(MineProblemDetailActivity361 activity) {
      this.activity = activity;
   }

   public final void onSelectPhotoType(String photoType) {
      this.activity.mImageTitle = photoType;
      if(BloodApp.HasCamera) {
         this.activity.showDialog(824);
      } else {
         this.activity.selectPhoto();
      }
   }
}
