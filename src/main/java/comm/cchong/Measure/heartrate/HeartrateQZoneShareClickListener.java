/*
 * Shares the result to the QZone platform through checkAndShare; unlike the Weixin buttons, no app
 * check is made first.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

final class HeartrateQZoneShareClickListener implements View.OnClickListener {
   final HeartrateResultActivity activity;

   HeartrateQZoneShareClickListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.checkAndShare(this.activity.mQZonePlatform);
   }
}
