/*
 * On click, passes the fragment's activity and HistoryBubbleChartActivity to NV.o. It also passes
 * type "xinliYiyu" and type_name from the cc_data_xinli_yiyu string resource.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class XinliYiyuHistoryListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    XinliYiyuHistoryListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity.class, new Object[] {
                "type", "xinliYiyu", "type_name", fragment.getString(R.string.cc_data_xinli_yiyu)
        });
    }
}
