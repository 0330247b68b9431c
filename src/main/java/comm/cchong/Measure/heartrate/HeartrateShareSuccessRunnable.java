/*
 * Shows the share_success toast through the result activity; HeartrateResultShareListener posts it
 * with runOnUiThread after a Weibo share succeeds.
 */
package comm.cchong.Measure.heartrate;

import comm.cchong.BreathRatePro.R;

final class HeartrateShareSuccessRunnable implements Runnable {
   final HeartrateResultShareListener listener;

   HeartrateShareSuccessRunnable(HeartrateResultShareListener listener) {
      super();
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.activity.showToast(this.listener.activity.getString(R.string.share_success));
   }
}
