/*
 * Records an abnormal "xinliYiyu" entry for the calendar's selected date. It first enables
 * mXinliYiyuTxt and disables mXinliYiyuTxt2, the reverse of XinliYiyuNormalListener, so after
 * either click exactly one of the pair is enabled.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class XinliYiyuAbnormalListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliYiyuAbnormalListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.mXinliYiyuTxt.setEnabled(true);
        fragment.mXinliYiyuTxt2.setEnabled(false);
        // The write is tagged "type:hand;", and updateListData runs only after it.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "xinliYiyu", fragment.getString(R.string.cc_data_disnormal),
                "type:hand;", fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
