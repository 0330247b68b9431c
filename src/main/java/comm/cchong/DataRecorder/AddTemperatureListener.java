/*
 * Click handler that forwards every click on its view to the owning fragment's addTemperatureData,
 * whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class AddTemperatureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    AddTemperatureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.addTemperatureData();
    }
}
