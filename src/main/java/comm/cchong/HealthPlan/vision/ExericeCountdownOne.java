/*
 * Middle countdown step: shows 1, then one second later posts the zero step, handing itself over
 * so that step can reach the activity.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class ExericeCountdownOne implements Runnable {
    final ExericeCountdownStart parent;

    ExericeCountdownOne(ExericeCountdownStart parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.activity.mTimeBack.setText("1");
        new Handler().postDelayed(new ExericeCountdownZero(this), 1000L);
    }
}
