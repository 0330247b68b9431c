/*
 * Ends a calendar swipe animation. A direction of 1 moves the date right, -1 moves it left, and
 * any other value changes nothing; then the direction and start offsets are zeroed and the view is
 * redrawn.
 */
package comm.cchong.DataRecorder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** 闪动动画结束：按移动方向切换月份，回到原位 */
final class MoveFlashAnimatorListener extends AnimatorListenerAdapter {
    final CalenderViewWithoutLayout view;

    MoveFlashAnimatorListener(CalenderViewWithoutLayout calenderView) {
        view = calenderView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (view.mMoveDirect == 1) {
            view.MoveDateRight();
        } else if (view.mMoveDirect == -1) {
            view.MoveDateLeft();
        }
        // Cleared after the move so the next draw starts at the home position and a later
        // animation end cannot move the month again.
        view.mMoveDirect = 0;
        view.mStartPosX = 0;
        view.mStartPosY = 0;
        view.invalidate();
    }
}
