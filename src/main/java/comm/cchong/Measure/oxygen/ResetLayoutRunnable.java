/*
 * Wraps the activity's resetLayoutProc in a Runnable so the call can be queued wherever a Runnable
 * is accepted.
 */
package comm.cchong.Measure.oxygen;

final class ResetLayoutRunnable implements Runnable {
    final OxygenResultActivity activity;

    ResetLayoutRunnable(OxygenResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override
    public final void run() {
        this.activity.resetLayoutProc();
    }
}
