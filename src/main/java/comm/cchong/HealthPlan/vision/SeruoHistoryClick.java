/*
 * Click listener on the VisionExeHistory screen passing NV.o the activity,
 * HistoryBubbleChartActivity, "type" set to "visonSeruo", and "type_name" set to the localized
 * cc_data_vision_seruo string; the view is ignored.
 */
package comm.cchong.HealthPlan.vision;

import android.view.View;
import android.view.View.OnClickListener;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class SeruoHistoryClick implements OnClickListener 
{
	SeruoHistoryClick(VisionExeHistory activity) {
		this.activity = activity;
	}

	final VisionExeHistory activity;
	@Override
	public final void onClick(View arg0) {
		
		NV.o(activity, HistoryBubbleChartActivity.class, "type", "visonSeruo","type_name",activity.getString(R.string.cc_data_vision_seruo));
	}

}
