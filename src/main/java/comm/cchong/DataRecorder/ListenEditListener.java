/*
 * Click handler that hands each tap to the fragment's addListenData(). It ignores which view was
 * tapped.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入听力范围 */
final class ListenEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    ListenEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addListenData();
    }
}
