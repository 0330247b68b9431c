/*
 * Opens the same color-blindness bubble-chart history as the graph activity's listener. Here the
 * host is the recorder fragment, and the display name comes from the fragment's resources.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

/** 色盲的历史记录 */
final class VisionSemangRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSemangRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.HistoryBubbleChartActivity.class, new Object[] {
                "type", "visionSemang", "type_name", fragment.getString(R.string.cc_data_vision_semang)
        });
    }
}
