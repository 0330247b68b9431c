/*
 * Runnable that hides the stored DataGrapActivity's mLoading view and then calls that activity's
 * addCharts2.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class ChartsLoadedRunnable
  implements Runnable
{
  final DataGrapActivity activity;

  ChartsLoadedRunnable(DataGrapActivity dataGrapActivity)
  {
    activity = dataGrapActivity;
  }

  @Override
  public final void run()
  {
    activity.mLoading.setVisibility(View.GONE);
    activity.addCharts2();
  }
}
