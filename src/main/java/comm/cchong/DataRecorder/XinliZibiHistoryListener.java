/*
 * On click, passes the fragment's activity and HistoryBubbleChartActivity to NV.o. It also passes
 * type "xinliZibi" and type_name from the cc_data_xinli_zibi string resource.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliZibiHistoryListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliZibiHistoryListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity.class, new Object[] {
                "type", "xinliZibi", "type_name", fragment.getString(R.string.cc_data_xinli_zibi)
        });
    }
}
