/*
 * Click handler that returns the fragment's calendar to today, updates its focus line position and
 * redraws it, in that order so the redraw sees the new state.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 选了未来的日子时回到今天 */
final class BackToTodayListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BackToTodayListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mCalender.resetToday();
        fragment.mCalender.updateFocuseLineStatePos();
        fragment.mCalender.invalidate();
    }
}
