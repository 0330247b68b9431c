/*
 * Last link of the countdown chain, reaching the activity back through CountdownZeroRunnable,
 * CountdownOneRunnable and CountdownStartRunnable.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class CountdownFinishRunnable implements Runnable {
    final CountdownZeroRunnable countdownZero;

    CountdownFinishRunnable(CountdownZeroRunnable countdownZero) {
        this.countdownZero = countdownZero;
    }

    @Override
    public final void run() {
        // mbInit is set before playContent so that its call to updateIndicator shows the buttons;
        // playback starts only if the screen was not paused during the countdown.
        countdownZero.countdownOne.countdownStart.activity.mbInit = true;
        countdownZero.countdownOne.countdownStart.activity.mTimeBack.setVisibility(View.INVISIBLE);
        if (!countdownZero.countdownOne.countdownStart.activity.mbQuit) {
            countdownZero.countdownOne.countdownStart.activity.playContent();
        }
    }
}
