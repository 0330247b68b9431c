/*
 * Finishes a measurement half a second after recording stops. It stops the frame timer, stores the
 * reading, reports it to the optional callback and, if enabled, opens the result screen.
 */
package comm.cchong.Measure.lungsbreathe;

import android.content.Intent;

final class ShowResultRunnable implements Runnable {
    final StopRecordRunnable stopTask;

    ShowResultRunnable(StopRecordRunnable stopTask)
    {
        this.stopTask = stopTask;
    }


    @Override
    public final void run() {
        // Everything is skipped once the fragment is detached, since this delayed post can run
        // after that happens.
        if (stopTask.handler.fragment.getActivity() != null) {
            stopTask.handler.fragment.stopTimer();
            stopTask.handler.fragment.storeData(stopTask.handler.fragment.mRecordValue);
            // mCb is optional, and when it is set it gets a score of 3 and the reading as text.
            if (stopTask.handler.fragment.mCb != null) {
                //添加返回数据
                stopTask.handler.fragment.mCb.addScore(3);
                stopTask.handler.fragment.mCb.syncResult(0,
                        0, "" + stopTask.handler.fragment.mRecordValue);
            }
            if (stopTask.handler.fragment.mbShowResult) {
                Intent intent = new Intent(stopTask.handler.fragment.getActivity(), LungsBreatheResultActivity.class);
                intent.putExtra("rate", stopTask.handler.fragment.mRecordValue);
                // CLEAR_TOP clears activities above an existing result screen rather than stacking
                // another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                stopTask.handler.fragment.startActivity(intent);
            }

        }
    }
}
