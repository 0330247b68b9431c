/*
 * Shows its fixed message as a toast on the result activity when run; ShareResultCallback posts it
 * with runOnUiThread.
 */
package comm.cchong.Measure.lungsbreathe;

final class ShareToastRunnable implements Runnable {
    final LungsBreatheResultActivity activity;
    final String message;

    ShareToastRunnable(LungsBreatheResultActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        activity.showToast(message);
    }
}
