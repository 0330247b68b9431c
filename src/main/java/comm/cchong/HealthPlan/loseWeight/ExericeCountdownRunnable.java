/*
 * First countdown step: it shows "2" on mTimeBack and posts the second step one second later, so
 * the label reads 2, 1, 0 a second apart.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ExericeCountdownRunnable implements Runnable {
    final LoseWeightTrainExericeActivity activity;

    ExericeCountdownRunnable(LoseWeightTrainExericeActivity loseweighttrainexerice) {
        super();
        activity = loseweighttrainexerice;
    }

    @Override
    public final void run() {
        activity.mTimeBack.setText("2");
        new Handler().postDelayed(new ExericeCountdown2Runnable(this), 1000);
    }
}
