/*
 * Click handler that only forwards to the fragment's addStatureData; the clicked view is ignored.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入身高 */
final class StatureEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    StatureEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addStatureData();
    }
}
