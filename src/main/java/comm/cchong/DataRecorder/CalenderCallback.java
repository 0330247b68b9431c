/*
 * Three notifications with no arguments, so each one only says that something changed.
 */
package comm.cchong.DataRecorder;

/**
 * 日历状态变化时的回调(选中日期、月份、恢复日历大小)
 */
public interface CalenderCallback {
    void calenderSelectDayChange();

    void calenderMonthChange();

    void restoreNormalSize();
}
