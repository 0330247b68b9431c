/*
 * On click, builds an explicit Intent for StepCounterHistoryBarChartActivity from the fragment's
 * activity. It adds the boolean extra "att" set to false and starts it through the fragment.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

final class StepCounterHistoryListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StepCounterHistoryListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.StepCounterHistoryBarChartActivity.class);
        intent.putExtra("att", false);
        fragment.startActivity(intent);
    }
}
