/*
 * Last numbered step: shows 0, then one second later posts the task that hides the guide and may
 * start title 1.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class ExericeCountdownZero implements Runnable {
    final ExericeCountdownOne parent;

    ExericeCountdownZero(ExericeCountdownOne parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.activity.mTimeBack.setText("0");
        new Handler().postDelayed(new ExericeGuideHideTask(this), 1000L);
    }
}
