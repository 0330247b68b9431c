/*
 * On click, returns the fragment's calendar to today, moves its focus line to match and then
 * redraws it.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 日历回到今天 */
final class TodayClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    TodayClickListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.mCalender.resetToday();
        // Repositioned after the reset so the focus line follows the new date.
        fragment.mCalender.updateFocuseLineStatePos();
        fragment.mCalender.invalidate();
    }
}
