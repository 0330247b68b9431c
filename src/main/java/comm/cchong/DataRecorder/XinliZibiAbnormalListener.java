/*
 * Records an abnormal "xinliZibi" entry for the calendar's selected date. It first enables
 * mXinliZibiTxt and disables mXinliZibiTxt2, the reverse of XinliZibiNormalListener, so after
 * either click exactly one of the pair is enabled.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class XinliZibiAbnormalListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiAbnormalListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.mXinliZibiTxt.setEnabled(true);
        fragment.mXinliZibiTxt2.setEnabled(false);
        // The write is tagged "type:hand;", and updateListData runs only after it.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "xinliZibi", fragment.getString(R.string.cc_data_disnormal),
                "type:hand;", fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
