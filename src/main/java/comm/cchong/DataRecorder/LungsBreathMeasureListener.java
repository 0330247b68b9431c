/*
 * On click, builds an explicit Intent for LungsBreathDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.lungsbreathe.LungsBreathDirectMeasureActivity;

final class LungsBreathMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    LungsBreathMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), LungsBreathDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
