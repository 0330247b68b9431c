/*
 * Third countdown step: it shows "0" and posts CountdownFinishRunnable one second later; because
 * each new Handler() uses the current thread's looper, every step runs on that same thread.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.os.Handler;

final class CountdownZeroRunnable implements Runnable {
    final CountdownOneRunnable countdownOne;

    CountdownZeroRunnable(CountdownOneRunnable countdownOne) {
        this.countdownOne = countdownOne;
    }

    @Override
    public final void run() {
        countdownOne.countdownStart.activity.mTimeBack.setText("0");
        new Handler().postDelayed(new CountdownFinishRunnable(this), 1000);
    }
}
