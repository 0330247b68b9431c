/*
 * On click, passes only the fragment's activity and WaveListActivity to NV.o, with no key/value
 * pairs, whichever view was clicked.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

final class WaveListListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    WaveListListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.DataRecorder.MPChart.WaveListActivity.class);
    }
}
