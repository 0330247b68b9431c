/*
 * Receives Weibo share outcomes and posts a failure or success runnable through runOnUiThread, so
 * the toast runs on the UI thread whatever thread reports the outcome.
 */
package comm.cchong.Measure.heartrate;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class HeartrateResultShareListener implements WeiboShareCallback {
   final HeartrateResultActivity activity;

   HeartrateResultShareListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onWeiboShareFailed(String message) {
      this.activity.runOnUiThread(new HeartrateShareFailedRunnable(this, message));
   }

   @Override
   public final void onWeiboShareOK() {
      this.activity.runOnUiThread(new HeartrateShareSuccessRunnable(this));
   }
}
