/*
 * Click handler that opens HeartRateDirectMeasureActivity through NV.o from the fragment's current
 * activity, with no extras. The tapped view is not used.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 测心率 */
final class HeartRateAdd2Listener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    HeartRateAdd2Listener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.heartrate.HeartRateDirectMeasureActivity.class);
    }
}
