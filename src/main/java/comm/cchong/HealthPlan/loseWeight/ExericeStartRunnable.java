/*
 * Final countdown step. It sets mbInit and hides the countdown label in all cases. It starts the
 * audio only when mbQuit is clear, that is, when the activity was not paused during the countdown.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class ExericeStartRunnable implements Runnable {
    final ExericeCountdown3Runnable parent;

    ExericeStartRunnable(ExericeCountdown3Runnable exericecountdown3runnable) {
        super();
        parent = exericecountdown3runnable;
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
