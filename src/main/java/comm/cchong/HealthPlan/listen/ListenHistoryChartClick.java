/*
 * A click listener in the listen history screen that passes HistoryTwoBarChartActivity and its
 * label strings to NV.o.
 */
package comm.cchong.HealthPlan.listen;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class ListenHistoryChartClick implements View.OnClickListener {
	final ListenExeHistory	history;
	
	ListenHistoryChartClick(ListenExeHistory $) {
		history = $;
	}
	
	@Override
	public final void onClick(final View v) {
		// The "type" is fixed to "listen". The left and right unit labels come from the low and
		// high listening strings.
		NV.o(
			history, HistoryTwoBarChartActivity.class,
			"type", "listen",
			"type_name", history.getResources().getString(R.string.cc_data_listen),
			"unit_left", history.getResources().getString(R.string.cc_data_listen_low),
			"unit_right", history.getResources().getString(R.string.cc_data_listen_high)
		);
	}
}
