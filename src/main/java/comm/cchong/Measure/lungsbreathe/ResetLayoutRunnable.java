/*
 * Wraps the result activity's layout reset in a Runnable, which calls resetLayoutProc when it
 * runs.
 */
package comm.cchong.Measure.lungsbreathe;

final class ResetLayoutRunnable implements Runnable {
    final LungsBreatheResultActivity activity;

    ResetLayoutRunnable(LungsBreatheResultActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public final void run() {
        activity.resetLayoutProc();
    }
}
