/*
 * On click, passes the fragment's activity and BodyWaveActivity to NV.o. It also passes showResult
 * false and a title read from the cc_data_ppg string resource at click time.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.BreathRatePro.R;
import comm.cchong.G7Annotation.Navigator.NV;

final class PpgWaveListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    PpgWaveListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.BodyWaveActivity.class, new Object[] {
                "showResult", Boolean.valueOf(false), "title", fragment.getString(R.string.cc_data_ppg)
        });
    }
}
