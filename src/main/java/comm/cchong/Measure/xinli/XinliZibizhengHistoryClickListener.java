/*
 * On click, opens HistoryBubbleChartActivity for the xinliZibi records, passing that type key and
 * a display name as extras.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliZibizhengHistoryClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengHistoryClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0)
	{
		NV.o(activity, HistoryBubbleChartActivity.class, "type", "xinliZibi", "type_name", "自闭症");
	}
}
