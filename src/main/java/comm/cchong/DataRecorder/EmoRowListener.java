/*
 * Click handler that passes the fragment's activity and EmoListActivity to NV.o with no extra
 * arguments.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 心情的历史记录 */
final class EmoRowListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    EmoRowListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.EmoListActivity.class);
    }
}
