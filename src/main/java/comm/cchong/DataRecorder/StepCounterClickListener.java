/*
 * Click handler that, on each click, hands NV.o only the stored DataGrapActivity and the
 * StepCounterHistoryBarChartActivity class, with no extra key/value parameters.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.DataRecorder.MPChart.StepCounterHistoryBarChartActivity;
import comm.cchong.G7Annotation.Navigator.NV;

final class StepCounterClickListener
  implements android.view.View.OnClickListener
{
  final DataGrapActivity activity;

  StepCounterClickListener(DataGrapActivity dataGrapActivity)
  {
    activity = dataGrapActivity;
  }

  @Override
  public final void onClick(View view)
  {
    NV.o(activity, StepCounterHistoryBarChartActivity.class);
  }
}
