/*
 * Moves mHeartView sideways on each frame of a value animation by writing the animated integer
 * into its left margin.
 */
package comm.cchong.Measure.breatheRate;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeartAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final BreathRateResultActivity activity;

    HeartAnimationUpdateListener(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other type
        // fails this cast.
        Integer value = (Integer) animator.getAnimatedValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.activity.mHeartView.getLayoutParams();
        params.leftMargin = value.intValue();
        // Setting the params again is what makes the view request a new layout with the new
        // margin.
        this.activity.mHeartView.setLayoutParams(params);
    }
}
