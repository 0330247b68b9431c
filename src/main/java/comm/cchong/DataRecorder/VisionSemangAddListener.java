/*
 * On click, starts the color-blindness test screen from the fragment's activity, with no extras.
 */
package comm.cchong.DataRecorder;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/** 测色盲 */
final class VisionSemangAddListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionSemangAddListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        // The host activity is fetched at click time and is not stored.
        NV.o(fragment.getActivity(), comm.cchong.Measure.vision.VisionSemangActivity.class);
    }
}
