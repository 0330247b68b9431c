/*
 * On click, passes the fragment's activity and HistoryBarChartActivity to NV.o. It also passes
 * type "lungsBreath" and type_name from the cc_data_lungsbreath string resource.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class LungsBreathHistoryListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    LungsBreathHistoryListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "lungsBreath", "type_name", fragment.getString(R.string.cc_data_lungsbreath)
        });
    }
}
