/*
 * Click handler that opens ListenDirectMeasureActivity through NV.o from the fragment's current
 * activity, with no extras. The tapped view is not used.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 测听力 */
final class ListenAddListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    ListenAddListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        NV.o(fragment.getActivity(), comm.cchong.Measure.listening.ListenDirectMeasureActivity.class);
    }
}
