/*
 * Wraps the activity's resetLayoutProc in a Runnable so that it can be posted and run later.
 */
package comm.cchong.Measure.breatheRate;

final class ResetLayoutRunnable implements Runnable {
    final BreathRateResultActivity activity;

    ResetLayoutRunnable(BreathRateResultActivity breathRateResultActivity) {
        this.activity = breathRateResultActivity;
    }

    @Override
    public final void run() {
        this.activity.resetLayoutProc();
    }
}
