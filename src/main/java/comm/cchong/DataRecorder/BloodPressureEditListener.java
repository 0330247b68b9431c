/*
 * Click handler that hands each tap to DataRecorderFragment.addBloodPressureData(). It keeps only
 * the fragment reference and no state of its own.
 */
package comm.cchong.DataRecorder;

import android.view.View;

/** 手动输入血压 */
final class BloodPressureEditListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BloodPressureEditListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addBloodPressureData();
    }
}
