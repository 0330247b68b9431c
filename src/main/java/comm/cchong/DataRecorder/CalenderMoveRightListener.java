/*
 * On click, calls moveRightWithFlash on the fragment's calendar, whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class CalenderMoveRightListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    CalenderMoveRightListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.mCalender.moveRightWithFlash();
    }
}
