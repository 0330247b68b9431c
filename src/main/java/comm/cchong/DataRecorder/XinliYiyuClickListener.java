/*
 * Click handler that, on each click, hands NV.o the stored DataGrapActivity, the
 * HistoryBubbleChartActivity class, and the xinliYiyu type with its localized title.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliYiyuClickListener
  implements android.view.View.OnClickListener
{
  final DataGrapActivity activity;

  XinliYiyuClickListener(DataGrapActivity dataGrapActivity)
  {
    activity = dataGrapActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // ChartDataBuilder.preProValue stores xinliYiyu values as 0 or 1, and this listener passes
    // only type and title.
    NV.o(activity, HistoryBubbleChartActivity.class, new Object[] { 
    		"type", "xinliYiyu", 
    		"type_name", activity.getResources().getString(R.string.cc_data_xinli_yiyu) });
  }
}
