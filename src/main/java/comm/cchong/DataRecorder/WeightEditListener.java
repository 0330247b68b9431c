/*
 * Hands each click to the fragment's addWeightData, which does all the work of manual weight
 * entry.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入体重 */
final class WeightEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    WeightEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addWeightData();
    }
}
