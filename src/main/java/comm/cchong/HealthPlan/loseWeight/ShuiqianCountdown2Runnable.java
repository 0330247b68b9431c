/*
 * Second countdown step of the routine: it sets mTimeBack to "1", then one second later posts the
 * third step on a new Handler.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ShuiqianCountdown2Runnable implements Runnable {
    final ShuiqianCountdownRunnable parent;

    ShuiqianCountdown2Runnable(ShuiqianCountdownRunnable shuiqiancountdownrunnable) {
        super();
        parent = shuiqiancountdownrunnable;
    }

    @Override
    public final void run() {
        parent.activity.mTimeBack.setText("1");
        new Handler().postDelayed(new ShuiqianCountdown3Runnable(this), 1000);
    }
}
