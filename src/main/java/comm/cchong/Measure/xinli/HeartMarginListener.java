/*
 * Animation listener that slides the heart marker horizontally. On each frame it writes the
 * animator's current integer value into the view's left margin.
 */
package comm.cchong.Measure.xinli;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

final class HeartMarginListener implements ValueAnimator.AnimatorUpdateListener {
    final XinliYiyuzhengResultActivity activity;

    HeartMarginListener(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator was built with ofInt, and a float animator would throw
        // here.
        final Integer value = (Integer) valueAnimator.getAnimatedValue();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.mHeartView
                .getLayoutParams();
        params.leftMargin = value;
        // The params are set again because changing leftMargin alone does not trigger a relayout.
        activity.mHeartView.setLayoutParams(params);

    }
}
