/*
 * On click, opens HistoryBarChartActivity for the xinliKangya records, which is the key
 * XinliKangyaDirectMeasureCallback saves results under, together with a display name.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliKangyaHistoryClickListener implements View.OnClickListener
{
	final XinliKangyaResultActivity activity;
	XinliKangyaHistoryClickListener(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0)
	{
		NV.o(activity, HistoryBarChartActivity.class, "type", "xinliKangya", "type_name", "抗压指数");
	}
}
