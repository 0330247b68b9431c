/*
 * On each frame of an integer ValueAnimator, sets the result activity's mHeartView left margin to
 * the animated value and applies the params again, which slides the view sideways. The view must
 * be in a LinearLayout and the animator must give Integer values, or the casts fail.
 */
package comm.cchong.Measure.heartrate;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeartViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   final HeartrateResultActivity activity;

   HeartViewAnimatorListener(HeartrateResultActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      int margin = (int)(((Integer)animator.getAnimatedValue()).intValue());
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.activity.mHeartView.getLayoutParams();
      layoutParams.leftMargin = margin;
      this.activity.mHeartView.setLayoutParams(layoutParams);
   }
}
