/*
 * On each animation frame, copies the animated value into the calendar's horizontal start offset
 * and redraws it.
 */
package comm.cchong.DataRecorder;

import android.animation.ValueAnimator;

/** 闪动动画：随动画值移动日历 */
final class MoveFlashUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CalenderViewWithoutLayout view;

    MoveFlashUpdateListener(CalenderViewWithoutLayout calenderView) {
        view = calenderView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an int-valued animator such as ValueAnimator.ofInt; float values would
        // throw ClassCastException.
        view.mStartPosX = (Integer) animation.getAnimatedValue();
        view.invalidate();
    }
}
