/*
 * Shows a share-failure toast. It uses the reported message when there is one; TextUtils.isEmpty
 * treats null and "" alike, so either falls back to the generic share_failed string.
 */
package comm.cchong.Measure.heartrate;

import android.text.TextUtils;

import comm.cchong.BreathRatePro.R;

final class HeartrateShareFailedRunnable implements Runnable {
   final String message;
   final HeartrateResultShareListener listener;

   HeartrateShareFailedRunnable(HeartrateResultShareListener listener, String message) {
      super();
      this.listener = listener;
      this.message = message;
   }

   @Override
   public final void run() {
      if(TextUtils.isEmpty(this.message)) {
         this.listener.activity.showToast(this.listener.activity.getString(R.string.share_failed));
      } else {
         this.listener.activity.showToast(this.message);
      }
   }
}
