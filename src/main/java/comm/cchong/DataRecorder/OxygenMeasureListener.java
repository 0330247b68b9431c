/*
 * On click, builds an explicit Intent for OxygenDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.oxygen.OxygenDirectMeasureActivity;

final class OxygenMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    OxygenMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), OxygenDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
