/*
 * Click handler that forwards every click on its view to the owning fragment's addLungsBreathData,
 * whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class AddLungsBreathListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    AddLungsBreathListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.addLungsBreathData();
    }
}
