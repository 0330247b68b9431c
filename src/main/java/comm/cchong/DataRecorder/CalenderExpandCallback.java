/*
 * Two notifications with no arguments, one for expanding and one for collapsing.
 */
package comm.cchong.DataRecorder;

/**
 * 列表上下拖动时展开、收起日历
 */
public interface CalenderExpandCallback {
    void OnExpand();

    void OnUnexpand();
}
