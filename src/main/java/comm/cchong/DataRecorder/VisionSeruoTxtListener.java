/*
 * Stores the normal string under "visonSeruo" for the selected calendar day, tagged as
 * hand-entered, then refreshes the color-weakness row.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

/** 记为色弱正常 */
final class VisionSeruoTxtListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSeruoTxtListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The abnormal option is re-enabled and this one disabled, which mirrors the
        // abnormal-result listener.
        fragment.mVisonSeruoTxt2.setEnabled(true);
        fragment.mVisonSeruoTxt.setEnabled(false);
        DataWriter.writeDataWithExtra(fragment.getActivity(), "visonSeruo", fragment.getString(R.string.cc_data_normal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateVisonSeruoData();
    }
}
