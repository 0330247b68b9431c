/*
 * Switches the pager to the page index held in the clicked tab's tag; each tab view needs an
 * Integer tag, or the cast fails.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;

final class HeartRateTabClickListener implements View.OnClickListener {
   final HeartRateMeasureActivity activity;

   HeartRateTabClickListener(HeartRateMeasureActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      this.activity.mViewPager.setCurrentItem((Integer)view.getTag());
   }
}
