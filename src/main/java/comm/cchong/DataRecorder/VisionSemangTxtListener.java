/*
 * Stores the normal string as the color-blindness result for the selected calendar day, tagged as
 * hand-entered, then refreshes that row.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

/** 记为色盲正常 */
final class VisionSemangTxtListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSemangTxtListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The other option is re-enabled and this one disabled, which mirrors the abnormal-result
        // listener. A repeat click therefore writes nothing.
        fragment.mVisonSemangTxt2.setEnabled(true);
        fragment.mVisonSemangTxt.setEnabled(false);
        DataWriter.writeDataWithExtra(fragment.getActivity(), "visionSemang", fragment.getString(R.string.cc_data_normal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateVisonSemangData();
    }
}
