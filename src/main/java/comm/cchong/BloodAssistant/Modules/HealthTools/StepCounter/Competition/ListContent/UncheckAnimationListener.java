/*
 * Listener for the exit slide. It locks the list when the slide starts, and when it ends it calls
 * doUnchecked, which restores row order, applies pending data and unlocks the list.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.view.animation.Animation;

final class UncheckAnimationListener implements Animation.AnimationListener {
    final CardAdapter adapter;
    UncheckAnimationListener(CardAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        adapter.doUnchecked();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        adapter.setListEnabled(false);
    }
}
