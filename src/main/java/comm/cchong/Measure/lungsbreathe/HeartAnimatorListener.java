/*
 * Moves the heart marker sideways while a ValueAnimator runs by copying each animated integer into
 * the view's left margin.
 */
package comm.cchong.Measure.lungsbreathe;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeartAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final LungsBreatheResultActivity activity;

    HeartAnimatorListener(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.mHeartView.getLayoutParams();
        // The animator must produce Integer values and mHeartView must use LinearLayout params, or
        // the casts above throw. setLayoutParams applies the changed margin.
        lp.leftMargin = value;
        activity.mHeartView.setLayoutParams(lp);

    }
}
