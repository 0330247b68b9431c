/*
 * BloodPressureResultActivity posts this runnable 100 ms after creation; it finishes that activity
 * only when its goDataList flag is true, and otherwise does nothing.
 */
package comm.cchong.Measure.bloodpressure;

final class FinishActivityRunnable implements Runnable {
    final boolean finish;
    final BloodPressureResultActivity activity;

    FinishActivityRunnable(BloodPressureResultActivity paramBloodPressureResultActivity, boolean bgodatalist) {
        super();
        activity = paramBloodPressureResultActivity;
        finish = bgodatalist;
    }

    @Override
    public final void run() {
        if (finish) {
            activity.finish();
        }
    }
}
