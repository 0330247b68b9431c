/*
 * Hands each click to the fragment's addVisonValueData, which does all the work of manual vision
 * entry.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入视力 */
final class VisionValueEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    VisionValueEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addVisonValueData();
    }
}
