/*
 * Click handler that, on each click, hands NV.o the stored DataGrapActivity, the
 * HistoryBarChartActivity class and the stature parameters.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class StatureClickListener
  implements android.view.View.OnClickListener
{
  final DataGrapActivity activity;

 StatureClickListener(DataGrapActivity dataGrapActivity)
  {
    activity = dataGrapActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // "type_name" uses the height string resource, and "data_add_measure" is passed as false.
    NV.o(activity, HistoryBarChartActivity.class, new Object[] { 
    		"type", "stature", 
    		"type_name", activity.getResources().getString(R.string.cc_data_height), 
    		"data_add_measure", Boolean.valueOf(false)});
  }
}
