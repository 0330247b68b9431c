/*
 * Dialog for a hand-entered weight: on OK it stores the value under "weight", tagged "type:hand;",
 * on the fragment's selected day, then refreshes the fragment's list.
 */
package comm.cchong.DataRecorder;

import android.app.Activity;

import comm.cchong.BloodAssistant.coin.DataWriter;

/** 手动输入体重，记在日历选中的那天 */
final class WeightInputDialog extends MeasureInputDialog {
    final DataRecorderFragment fragment;

    WeightInputDialog(DataRecorderFragment datarecorderfragment, Activity activity, String max, String min, String current, String title) {
        super(activity, max, min, current, title);
        fragment = datarecorderfragment;
    }

    @Override
    public final void onOk(String value) {
        super.onOk(value);
        // The day is read from the calendar when OK is pressed, not when the dialog was built.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "weight", value, "type:hand;", fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
