/*
 * Reads the manager's two animator lists only when each callback fires, so changes made to those
 * lists before then take effect.
 */
package comm.cchong.Common.Widget;

import android.animation.Animator;

// Starts the manager's animators together, and the "after" ones when those are done
final class AnimatorManagerListener implements Animator.AnimatorListener {
    final AnimatorManager manager;

    AnimatorManagerListener(AnimatorManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (ChartAnimator animator : manager.mSyncAnimators) {
            animator.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after a cancel, so the after group starts even when
        // the watched animator is cancelled.
        for (ChartAnimator animator : manager.mAfterAnimators) {
            animator.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
