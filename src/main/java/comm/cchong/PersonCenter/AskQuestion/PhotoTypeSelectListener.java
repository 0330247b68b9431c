package comm.cchong.PersonCenter.AskQuestion;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Dialog.PhotoTypeListener;

final class PhotoTypeSelectListener implements PhotoTypeListener {
   final MineProblemDetailActivity361 activity;

   PhotoTypeSelectListener(MineProblemDetailActivity361 var1) {
      this.activity = var1;
   }

   public final void onSelectPhotoType(String var1) {
      this.activity.mImageTitle = var1;
      if(BloodApp.HasCamera) {
         this.activity.showDialog(824);
      } else {
         this.activity.selectPhoto();
      }
   }
}
