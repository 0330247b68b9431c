/*
 * On click, passes the fragment's activity and BmiCalActivity to NV.o. It also passes the key
 * "h12" paired with the date currently selected in the fragment's calendar.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class BmiCalcListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BmiCalcListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        // The date is read at click time, so it follows whatever day the calendar has selected.
        NV.o(fragment.getActivity(), comm.cchong.PersonCenter.Account.BmiCalActivity.class, new Object[] {
                "h12", fragment.mCalender.getSelectDate()
        });
    }
}
