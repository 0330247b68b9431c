package comm.cchong.Common.Widget;

import android.animation.ValueAnimator;

// Draws the chart's line further to the right while its animator runs
final class CYLineChartUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CYLineChartView view;

    CYLineChartUpdateListener(CYLineChartView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        view.mSweepX = (Float) animator.getAnimatedValue();
        view.invalidate();
    }
}
