/*
 * Stores the abnormal string as the color-blindness result for the selected calendar day, tagged
 * as hand-entered, then refreshes that row.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

/** 记为疑似色盲 */
final class VisionSemangTxt2Listener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSemangTxt2Listener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The chosen option is disabled and the other one re-enabled, so a second click cannot
        // write the same value again. The normal-result listener does the mirror image.
        fragment.mVisonSemangTxt.setEnabled(true);
        fragment.mVisonSemangTxt2.setEnabled(false);
        DataWriter.writeDataWithExtra(fragment.getActivity(), "visionSemang", fragment.getString(R.string.cc_data_disnormal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateVisonSemangData();
    }
}
