/*
 * Third countdown step: it reaches the activity through the parent chain, shows "0", and posts
 * ShuiqianStartRunnable one second later.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.os.Handler;

final class ShuiqianCountdown3Runnable implements Runnable {
    final ShuiqianCountdown2Runnable parent;

    ShuiqianCountdown3Runnable(ShuiqianCountdown2Runnable shuiqiancountdown2runnable) {
        super();
        parent = shuiqiancountdown2runnable;
    }

    @Override
    public final void run() {
        parent.parent.activity.mTimeBack.setText("0");
        new Handler().postDelayed(new ShuiqianStartRunnable(this), 1000);
    }
}
