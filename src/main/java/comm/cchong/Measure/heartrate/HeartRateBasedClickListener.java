/*
 * Click handler that opens HeartRateBasedActivity, using the held measuring activity both as the
 * intent's context and as the starter.
 */
package comm.cchong.Measure.heartrate;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.HeartRateBasedActivity;

final class HeartRateBasedClickListener implements View.OnClickListener {
   final HeartRateMeasureActivity activity;

   HeartRateBasedClickListener(HeartRateMeasureActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.startActivity(new Intent(this.activity, HeartRateBasedActivity.class));
   }
}
