/*
 * Tap handler that calls NV.o with HistoryBubbleChartActivity, passing "type" with the literal
 * "visonSeruo" and "type_name" with the cc_data_vision_seruo string.
 */
package comm.cchong.Measure.vision;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class NaviClickListener implements View.OnClickListener
{
	final VisionSeruoResultActivity activity;

	NaviClickListener(VisionSeruoResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v)
	{
		NV.o(activity, HistoryBubbleChartActivity.class, "type", "visonSeruo", "type_name", activity
				.getResources().getString(R.string.cc_data_vision_seruo));
	}
}
