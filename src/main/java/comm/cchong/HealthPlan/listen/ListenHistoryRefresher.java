/*
 * Hides the history screen's loading view and then asks it to build its charts.
 */
package comm.cchong.HealthPlan.listen;

import android.view.View;

final class ListenHistoryRefresher implements Runnable {
	final ListenExeHistory	history;
	
	ListenHistoryRefresher(ListenExeHistory $) {
		history = $;
	}
	
	@Override
	public final void run() {
		history.mLoading.setVisibility(View.GONE);
		history.addCharts2();
	}
}
