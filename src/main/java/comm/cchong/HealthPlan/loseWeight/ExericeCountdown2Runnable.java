/*
 * Second countdown step: it sets the exercise activity's countdown label to "1", then one second
 * later posts the third step on a new Handler.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ExericeCountdown2Runnable implements Runnable {
    final ExericeCountdownRunnable parent;

    ExericeCountdown2Runnable(ExericeCountdownRunnable exericecountdownrunnable) {
        super();
        parent = exericecountdownrunnable;
    }

    @Override
    public final void run() {
        parent.activity.mTimeBack.setText("1");
        new Handler().postDelayed(new ExericeCountdown3Runnable(this), 1000);
    }
}
