/*
 * Click handler that calls moveLeftWithFlash() on the fragment's calendar. The calendar is read
 * from the fragment at each tap rather than held here.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 日历翻到上个月 */
final class CalenderMoveLeftListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    CalenderMoveLeftListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mCalender.moveLeftWithFlash();
    }
}
