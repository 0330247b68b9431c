/*
 * Runnable posted for the history screen: it hides the screen's loading indicator, then has the
 * screen add its charts through addCharts2.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;

final class HistoryChartsRunnable implements Runnable {
	final VisionExeHistory history;

	HistoryChartsRunnable(VisionExeHistory history) {
		this.history = history;
	}

	@Override
	public final void run() {
		history.mLoading.setVisibility(View.GONE);
		history.addCharts2();
	}
}
