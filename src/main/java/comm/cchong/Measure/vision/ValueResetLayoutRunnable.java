/*
 * Runnable that calls the activity's resetLayoutProc, so the layout pass can be handed to a queue
 * and run later.
 */
package comm.cchong.Measure.vision;

final class ValueResetLayoutRunnable implements Runnable {
    final VisionValueResultActivity activity;

    ValueResetLayoutRunnable(VisionValueResultActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.resetLayoutProc();
    }
}
