/*
 * Click handler that forwards every click on its view to the owning fragment's addOxygenData,
 * whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class AddOxygenListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    AddOxygenListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.addOxygenData();
    }
}
