/*
 * Saves a hand-typed hearing range for the calendar's selected day, with both inputs limited to 20
 * to 20000.
 */
package comm.cchong.DataRecorder;

import android.app.Activity;

import comm.cchong.BloodAssistant.coin.DataWriter;

/** 手动输入听力范围(低频~高频)，两值按输入顺序记在日历选中的那天 */
final class ListenInputDialog extends RangeInputDialog {
    final DataRecorderFragment fragment;

    ListenInputDialog(DataRecorderFragment datarecorderfragment, Activity activity, int value1, int value2, String title) {
        super(activity, 20.0f, 20000.0f, value1, value2, title);
        fragment = datarecorderfragment;
    }

    @Override
    public final void onOk(float value1, float value2) {
        super.onOk(value1, value2);
        // Values are cut to int and joined with "~": 250 and 8000 become "250~8000", the separator
        // HistoryTwoBarChartActivity splits listen records on.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "listen", ((int) value1) + "~" + ((int) value2), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
