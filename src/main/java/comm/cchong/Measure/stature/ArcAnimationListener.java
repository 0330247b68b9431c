/*
 * Drives the marker on the result screen. On each frame of a ValueAnimator of ints, it sets the
 * marker view's left margin to the animated value in pixels, so the marker slides across as the
 * animator runs.
 */
package comm.cchong.Measure.stature;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

/** Moves the marker along the BMI scale. */
final class ArcAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    final WeightResultActivity activity;

    ArcAnimationListener(WeightResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.mHeartView.getLayoutParams();
        lp.leftMargin = (Integer) animation.getAnimatedValue();
        activity.mHeartView.setLayoutParams(lp);
    }
}
