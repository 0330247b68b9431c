/*
 * Third countdown step: it reaches the activity through the parent chain, shows "0", and posts
 * ExericeStartRunnable one second later.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ExericeCountdown3Runnable implements Runnable {
    final ExericeCountdown2Runnable parent;

    ExericeCountdown3Runnable(ExericeCountdown2Runnable exericecountdown2runnable) {
        super();
        parent = exericecountdown2runnable;
    }

    @Override
    public final void run() {
        parent.parent.activity.mTimeBack.setText("0");
        new Handler().postDelayed(new ExericeStartRunnable(this), 1000);
    }
}
