/*
 * First countdown step, posted by the activity's onStart: it shows "2" and posts
 * CountdownOneRunnable one second later, passing itself so later steps can reach the activity.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Handler;

final class CountdownStartRunnable implements Runnable {
    final BloodPressTrainExericeActivity activity;

    CountdownStartRunnable(BloodPressTrainExericeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.mTimeBack.setText("2");

        new Handler().postDelayed(new CountdownOneRunnable(this), 1000);
    }
}
