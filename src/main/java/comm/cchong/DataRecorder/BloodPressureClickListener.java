/*
 * Click handler that, on each click, hands NV.o the stored DataGrapActivity, the
 * HistoryTwoBarChartActivity class and the blood pressure parameters.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.DataRecorder.MPChart.HistoryTwoBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class BloodPressureClickListener
  implements android.view.View.OnClickListener
{
  final DataGrapActivity activity;

  BloodPressureClickListener(DataGrapActivity dataGrapActivity)
  {
    activity = dataGrapActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // Keys and values alternate in the array: "unit_left" carries the high-pressure label and
    // "unit_right" the low one. All three strings are read from resources at click time.
    NV.o(activity, HistoryTwoBarChartActivity.class, new Object[] { 
    		"type", "bloodPressure", 
    		"type_name", activity.getResources().getString(R.string.cc_data_bloodpress), 
    		"unit_left", activity.getResources().getString(R.string.cc_data_bloodpress_high), 
    		"unit_right", activity.getResources().getString(R.string.cc_data_bloodpress_low) });
  }
}
