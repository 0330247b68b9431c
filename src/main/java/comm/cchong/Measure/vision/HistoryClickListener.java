/*
 * Click handler that passes HistoryBubbleChartActivity and the "type" and "type_name" key strings,
 * each paired with its value, to NV.o; nothing from the clicked view is used.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class HistoryClickListener implements View.OnClickListener {
	VisionSemangResultActivity activity;
	HistoryClickListener(VisionSemangResultActivity a){
		activity = a;
	}
	@Override
	public void onClick(View v) {
		
		NV.o(activity, HistoryBubbleChartActivity.class, "type", "visionSemang", "type_name", "色盲");
	}
}
