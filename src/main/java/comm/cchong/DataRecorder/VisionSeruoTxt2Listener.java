/*
 * Stores the abnormal string under "visonSeruo" for the selected calendar day, tagged as
 * hand-entered, then refreshes the color-weakness row.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

/** 记为疑似色弱 */
final class VisionSeruoTxt2Listener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSeruoTxt2Listener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The normal option is re-enabled and this one disabled, so the same value can't be
        // written twice in a row.
        fragment.mVisonSeruoTxt.setEnabled(true);
        fragment.mVisonSeruoTxt2.setEnabled(false);
        DataWriter.writeDataWithExtra(fragment.getActivity(), "visonSeruo", fragment.getString(R.string.cc_data_disnormal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateVisonSeruoData();
    }
}
