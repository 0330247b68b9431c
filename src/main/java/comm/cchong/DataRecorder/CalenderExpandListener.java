/*
 * Answers the calendar's expand and collapse callbacks by resizing the fragment's calendar between
 * heightHintLow and heightHint, with a duration argument of 500. A request acts only when the
 * current height exactly equals the height it starts from.
 */
package comm.cchong.DataRecorder;

final class CalenderExpandListener implements CalenderExpandCallback {
    final DataRecorderFragment fragment;

    CalenderExpandListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void OnExpand() {
        if (fragment.mCalender.getHeight() == fragment.mCalender.heightHintLow())
            fragment.ResizeCalenderView(fragment.mCalender.heightHintLow(), fragment.mCalender.heightHint(), 500);
    }

    @Override
	public final void OnUnexpand() {
        // Before shrinking, the view moves to the selected day's page and is redrawn. A height
        // that is neither exact value leaves the calendar untouched.
        if (fragment.mCalender.getHeight() == fragment.mCalender.heightHint()) {
            fragment.mCalender.gotoSelectDayPage();
            fragment.mCalender.invalidate();
            fragment.ResizeCalenderView(fragment.mCalender.heightHint(), fragment.mCalender.heightHintLow(), 500);
        }
    }
}
