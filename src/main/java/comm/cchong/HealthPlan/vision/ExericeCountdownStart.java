/*
 * First countdown step: shows 2 in the countdown label, then one second later posts the step that
 * shows 1.
 */
package comm.cchong.HealthPlan.vision;

import android.os.Handler;

final class ExericeCountdownStart implements Runnable {
    final VisionTrainExericeActivity activity;

    ExericeCountdownStart(VisionTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.mTimeBack.setText("2");
        new Handler().postDelayed(new ExericeCountdownOne(this), 1000L);
    }
}
