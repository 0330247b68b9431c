/*
 * Runs after the delay chosen for message 11. It sets state 11 to halt the swing animation, stops
 * the record thread, then waits 500 ms before ShowResultRunnable runs.
 */
package comm.cchong.Measure.lungsbreathe;

import android.os.Handler;

final class StopRecordRunnable implements Runnable {
    final LungsBreatheHandler handler;

    StopRecordRunnable(LungsBreatheHandler handler)
    {
        this.handler = handler;
    }


    @Override
    public final void run() {
        handler.fragment.mRecordState = 11;
        handler.fragment.stopRecordThread();
        Handler handler = new Handler();
        handler.postDelayed(new ShowResultRunnable(this), 500);
    }
}
