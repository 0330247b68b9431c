/*
 * Records a normal "xinliYiyu" entry for the calendar's selected date. It first enables
 * mXinliYiyuTxt2 and disables mXinliYiyuTxt, the reverse of XinliYiyuAbnormalListener, so after
 * either click exactly one of the pair is enabled.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class XinliYiyuNormalListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliYiyuNormalListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.mXinliYiyuTxt2.setEnabled(true);
        fragment.mXinliYiyuTxt.setEnabled(false);
        // The write is tagged "type:hand;", and updateListData runs only after it.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "xinliYiyu", fragment.getString(R.string.cc_data_normal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
