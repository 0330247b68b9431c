/*
 * Runnable that performs the result activity's layout adjustment when the handler runs it at its
 * delayed time.
 */
package comm.cchong.Measure.xinli;

final class ResetLayoutRunnable implements Runnable {
    final XinliYiyuzhengResultActivity activity;

    ResetLayoutRunnable(XinliYiyuzhengResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.resetLayoutProc();
    }
}
