/*
 * Runnable for the exercise history screen that hides the mLoading view and then calls addCharts2
 * to build the charts.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.view.View;

final class LoseWeightExeHistoryLoader implements Runnable {
    final LoseWeightExeHistory history;

    LoseWeightExeHistoryLoader(LoseWeightExeHistory lovepart) {
        history = lovepart;
    }

    @Override
    public final void run() {
        history.mLoading.setVisibility(View.GONE);
        history.addCharts2();
    }
}
