/*
 * Slides the guide group down the root view over two seconds. It animates an integer from 0 to the
 * root height minus the guide height minus 10 pixels, and GuideAnimatorUpdateListener applies each
 * frame.
 */
package comm.cchong.Measure.vision;

import android.animation.ValueAnimator;
import android.os.Build;

final class GuideAnimationRunnable implements Runnable {
    final VisionTableFragment fragment;

    GuideAnimationRunnable(VisionTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // ValueAnimator needs API level 11, so on older systems the guide stays where it is.
        if (Build.VERSION.SDK_INT >= 11) {
            ValueAnimator animator = ValueAnimator.ofInt(0, (this.fragment.mRootView.getHeight() - this.fragment.mGuideGroup.getHeight()) - 10);
            animator.addUpdateListener(new GuideAnimatorUpdateListener(this));
            animator.setDuration(2000L);
            animator.start();
        }
    }
}
