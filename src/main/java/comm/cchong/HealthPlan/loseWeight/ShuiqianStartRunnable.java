/*
 * Final countdown step. It always sets mbInit, so updateIndicator may show the buttons, and hides
 * the countdown label. It starts playContent only if mbQuit shows no pause occurred.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ShuiqianStartRunnable implements Runnable {
    final ShuiqianCountdown3Runnable parent;

    ShuiqianStartRunnable(ShuiqianCountdown3Runnable shuiqiancountdown3runnable) {
        super();
        parent = shuiqiancountdown3runnable;
    }

    @Override
    public final void run() {
        parent.parent.parent.activity.mbInit = true;
        parent.parent.parent.activity.mTimeBack.setVisibility(View.INVISIBLE);
        if (parent.parent.parent.activity.mbQuit)
            return;
        parent.parent.parent.activity.playContent();
    }
}
