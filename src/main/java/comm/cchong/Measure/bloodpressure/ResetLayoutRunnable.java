/*
 * Runnable that calls the result activity's resetLayoutProc when run. This lets that step be
 * handed to anything that accepts a Runnable.
 */
package comm.cchong.Measure.bloodpressure;

final class ResetLayoutRunnable
    implements Runnable {
    final BloodPressureResultActivity activity;

    ResetLayoutRunnable(BloodPressureResultActivity bloodpressureresultactivity) {
        super();
        activity = bloodpressureresultactivity;
    }

    @Override
    public final void run() {
        activity.resetLayoutProc();
    }
}
