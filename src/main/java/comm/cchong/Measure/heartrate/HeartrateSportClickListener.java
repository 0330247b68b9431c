/*
 * Makes the sport options in mSportLayout act as a single-choice group: every child is enabled and
 * turned gray, then the clicked one is disabled and turned red. Every child must be a TextView, or
 * the cast fails.
 */
package comm.cchong.Measure.heartrate;

import android.view.View;
import android.widget.TextView;

import comm.cchong.BreathRatePro.R;

final class HeartrateSportClickListener implements View.OnClickListener {
   final HeartrateResultActivity activity;

   HeartrateSportClickListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      for(int index = 0; index < this.activity.mSportLayout.getChildCount(); ++index) {
         this.activity.mSportLayout.getChildAt(index).setEnabled(true);
         ((TextView)this.activity.mSportLayout.getChildAt(index)).setTextColor(this.activity.getResources().getColor(R.color.gray));
      }

      // Disabling the chosen option after the loop keeps it from being clicked again while the
      // others stay clickable.
      view.setEnabled(false);
      ((TextView)view).setTextColor(this.activity.getResources().getColor(R.color.solid_red));
   }
}
