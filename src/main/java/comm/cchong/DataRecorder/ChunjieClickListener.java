/*
 * Click handler that forwards each tap, along with the tapped view, to the fragment's
 * gotoShareApp(). It keeps no state of its own.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 推荐本应用给朋友 */
final class ChunjieClickListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    ChunjieClickListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.gotoShareApp(view);
    }
}
