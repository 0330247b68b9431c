/*
 * Hides the history screen's loading view and then asks that screen to build its charts through
 * addCharts2, in that order, on whichever thread runs it.
 */
package comm.cchong.HealthPlan.bloodPressure;

import android.view.View;

final class HistoryLoadRunnable implements Runnable {
    final BloodPressureExeHistory	history;

    HistoryLoadRunnable(
            BloodPressureExeHistory bloodpressureexehistory) {
        history = bloodpressureexehistory;
    }

    @Override
    public final void run() {
        history.mLoading.setVisibility(View.GONE);
        history.addCharts2();
    }
}
