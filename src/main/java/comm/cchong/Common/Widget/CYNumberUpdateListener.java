/*
 * Each animation frame writes the animator's current value into the switcher as text, so the shown
 * number follows the animation.
 */
package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;

// Counts the switcher's number up while its animator runs
final class CYNumberUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CYNumberSwitcher switcher;

    CYNumberUpdateListener(CYNumberSwitcher switcher) {
        this.switcher = switcher;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Uses String.valueOf of the boxed value, so a float animator shows decimals such as 12.5.
        switcher.setText(String.valueOf(animator.getAnimatedValue()));
    }
}
