/*
 * Saves a hand-typed heart rate. After MeasureInputDialog has checked the range and formatted the
 * value, onOk writes it under "heartRate" with extra "type:hand;" for the calendar's selected day.
 */
package comm.cchong.DataRecorder;

import android.app.Activity;

import comm.cchong.BloodAssistant.coin.DataWriter;

/** 手动输入心率，记在日历选中的那天 */
final class HeartRateInputDialog extends MeasureInputDialog {
    final DataRecorderFragment fragment;

    HeartRateInputDialog(DataRecorderFragment datarecorderfragment, Activity activity, String max, String min, String current, String title) {
        super(activity, max, min, current, title);
        fragment = datarecorderfragment;
    }

    @Override
    public final void onOk(String value) {
        super.onOk(value);
        DataWriter.writeDataWithExtra(fragment.getActivity(), "heartRate", value, "type:hand;", fragment.mCalender.getSelectedCalendar());
        // Runs after the write so the refreshed list includes the new value.
        fragment.updateListData();
    }
}
