/*
 * Applies each animation frame to the guide group through its FrameLayout margins. The top margin
 * follows the animated value, and the left margin keeps the group 10 pixels from the root's right
 * edge.
 */
package comm.cchong.Measure.vision;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class GuideAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GuideAnimationRunnable runnable;

    GuideAnimatorUpdateListener(GuideAnimationRunnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.runnable.fragment.mGuideGroup.getLayoutParams();
        // This is recomputed on every frame, so size changes are picked up. For example, a root of
        // 1080 and a guide of 200 give 870.
        params.leftMargin = (this.runnable.fragment.mRootView.getWidth() - this.runnable.fragment.mGuideGroup.getWidth()) - 10;
        params.topMargin = value.intValue();
        this.runnable.fragment.mGuideGroup.setLayoutParams(params);
    }
}
