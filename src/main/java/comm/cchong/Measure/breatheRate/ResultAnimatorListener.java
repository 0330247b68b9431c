/*
 * Ends a sound measurement when its progress animation finishes. It stops the test, stores the
 * data, shows the result page, and then halts and clears the arc view's animation. Only the end
 * event does any work.
 */
package comm.cchong.Measure.breatheRate;

import android.animation.Animator;

final class ResultAnimatorListener implements Animator.AnimatorListener {
    final BreathRateSoundFragment fragment;

    ResultAnimatorListener(BreathRateSoundFragment breathRateSoundFragment) {
        this.fragment = breathRateSoundFragment;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.fragment.stopTestCheck();
        this.fragment.storeCheckData();
        this.fragment.showResultPage();
        this.fragment.mArcView.stopAnimation();
        this.fragment.mArcView.clearAnimation();
    }
}
