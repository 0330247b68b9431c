/*
 * Second countdown step: it shows "1" in the activity's countdown text and posts
 * CountdownZeroRunnable one second later, passing itself so the chain keeps its link to the
 * activity.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Handler;

final class CountdownOneRunnable implements Runnable {
    final CountdownStartRunnable countdownStart;

    CountdownOneRunnable(CountdownStartRunnable countdownStart) {
        this.countdownStart = countdownStart;
    }

    @Override
    public final void run() {
        countdownStart.activity.mTimeBack.setText("1");
        new Handler().postDelayed(new CountdownZeroRunnable(this), 1000);
    }
}
