/*
 * Grows the arc view's width on each frame of an integer animation and, once that width equals the
 * root view's width, reports the fragment's current heart rate as the final result.
 */
package com.fennonex.cardioface;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class ArcWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final WidgetHeartrateFaceFragment fragment;

    ArcWidthAnimatorListener(final WidgetHeartrateFaceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final Integer n = (Integer) valueAnimator.getAnimatedValue();
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.fragment.mArcView.getLayoutParams();
        layoutParams.width = n;
        // Handing the changed params back through setLayoutParams is what requests a new layout;
        // editing the width field alone redraws nothing.
        this.fragment.mArcView.setLayoutParams(layoutParams);
        // The test is exact equality, so the callback fires only on a frame that lands on the root
        // width, such as the last frame of an animation ending at that value.
        if (n == this.fragment.mRootView.getWidth()) {
            this.fragment.callbackUpdateFinalHeartrate222(this.fragment.curHr);
        }
    }
}
