/*
 * Each click toggles the fragment's calendar size, using a duration argument of 500. At exactly
 * heightHint it moves to the selected day's page, invalidates and shrinks to heightHintLow; at
 * exactly heightHintLow it grows back.
 */
package comm.cchong.DataRecorder;

import android.view.View;

final class CalenderToggleListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    CalenderToggleListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        if (fragment.mCalender.getHeight() == fragment.mCalender.heightHint()) {
            fragment.mCalender.gotoSelectDayPage();
            fragment.mCalender.invalidate();
            fragment.ResizeCalenderView(fragment.mCalender.heightHint(), fragment.mCalender.heightHintLow(), 500);
        } else if (fragment.mCalender.getHeight() == fragment.mCalender.heightHintLow())
            fragment.ResizeCalenderView(fragment.mCalender.heightHintLow(), fragment.mCalender.heightHint(), 500);
    }
}
