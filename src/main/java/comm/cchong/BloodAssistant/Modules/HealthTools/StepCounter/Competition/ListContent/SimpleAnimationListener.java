/*
 * Listener for the enter slide. It disables the list and the expanded view while the card slides
 * in and re-enables them at the end, so taps and scrolls cannot reorder rows mid-animation.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Competition.ListContent;

import android.view.animation.Animation;

final class SimpleAnimationListener implements Animation.AnimationListener {
    final CardAdapter adapter;
    SimpleAnimationListener(CardAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public final void onAnimationEnd(Animation animation) {
        adapter.setListEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        adapter.setListEnabled(false);
    }
}
