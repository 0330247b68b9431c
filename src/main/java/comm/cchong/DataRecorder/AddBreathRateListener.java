/*
 * Click handler that forwards every click on its view to the owning fragment's addBreathRateData,
 * whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class AddBreathRateListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    AddBreathRateListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.addBreathRateData();
    }
}
