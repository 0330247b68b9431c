/*
 * Records a normal "xinliZibi" entry for the calendar's selected date. It first enables
 * mXinliZibiTxt2 and disables mXinliZibiTxt, the reverse of XinliZibiAbnormalListener, so after
 * either click exactly one of the pair is enabled.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class XinliZibiNormalListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiNormalListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        fragment.mXinliZibiTxt2.setEnabled(true);
        fragment.mXinliZibiTxt.setEnabled(false);
        // The write is tagged "type:hand;", and updateListData runs only after it.
        DataWriter.writeDataWithExtra(fragment.getActivity(), "xinliZibi", fragment.getString(R.string.cc_data_normal), "type:hand;",
                fragment.mCalender.getSelectedCalendar());
        fragment.updateListData();
    }
}
