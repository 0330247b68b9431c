/*
 * Moves mHeartView sideways while a ValueAnimator runs. Each frame's animated Integer becomes the
 * view's left margin and the params are set back so the view is laid out again. The casts need an
 * animator that yields Integer values and a view whose params are LinearLayout.LayoutParams.
 */
package comm.cchong.Measure.oxygen;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeartAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final OxygenResultActivity activity;

    HeartAnimatorListener(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        Integer animatedValue = (Integer) va.getAnimatedValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.mHeartView
                .getLayoutParams();
        layoutParams.leftMargin = animatedValue.intValue();
        this.activity.mHeartView.setLayoutParams(layoutParams);
    }
}
