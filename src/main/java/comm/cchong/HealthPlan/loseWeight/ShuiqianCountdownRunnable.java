/*
 * First countdown step: it shows "2" and posts the second step one second later, so the label
 * reads 2, 1, 0 a second apart.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ShuiqianCountdownRunnable implements Runnable {
    final LoseWeightTrainShuiqianActivity activity;

    ShuiqianCountdownRunnable(LoseWeightTrainShuiqianActivity loseweighttrainshuiqian) {
        super();
        activity = loseweighttrainshuiqian;
    }

    @Override
    public final void run() {
        activity.mTimeBack.setText("2");
        new Handler().postDelayed(new ShuiqianCountdown2Runnable(this), 1000);
    }
}
