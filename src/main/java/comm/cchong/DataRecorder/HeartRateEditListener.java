/*
 * Click handler that hands each tap to the fragment's addHeartRateData(). It ignores which view
 * was tapped.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入心率 */
final class HeartRateEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    HeartRateEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addHeartRateData();
    }
}
