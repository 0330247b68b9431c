/*
 * On click, starts the vision measuring screen from the fragment's activity, with no extras.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 测量视力 */
final class VisionValueAddListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionValueAddListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The host activity is fetched at click time and is not stored.
        NV.o(fragment.getActivity(), comm.cchong.Measure.vision.VisionValueActivity.class);
    }
}
