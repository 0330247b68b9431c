/*
 * On click, passes the fragment's activity and HistoryBarChartActivity to NV.o. It also passes
 * type "breathRate" and type_name from the cc_data_breathrate string resource.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class BreathRateHistoryListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateHistoryListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBarChartActivity.class, new Object[] {
                "type", "breathRate", "type_name", fragment.getString(R.string.cc_data_breathrate)
        });
    }
}
