/*
 * Final focus countdown step: shows 0, then starts the activity's timer only if the mbQuit flag is
 * not set.
 */
package comm.cchong.HealthPlan.vision;

final class FocusCountdownZero implements Runnable {
    final FocusCountdownOne parent;

    FocusCountdownZero(FocusCountdownOne parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.parent.activity.mTimeBack.setText("0");
        if (!this.parent.parent.activity.mbQuit)
            this.parent.parent.activity.startTimer();
    }
}
