/*
 * Click handler for the failed-measurement screen that behaves like the system back key by calling
 * the activity's onBackPressed.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

final class HeartRateFailedBackListener implements View.OnClickListener {
   final HeartRateFailedActivity activity;

   HeartRateFailedBackListener(HeartRateFailedActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.onBackPressed();
   }
}
