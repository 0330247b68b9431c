/*
 * On click, builds an explicit Intent for BreathRateDirectMeasureActivity from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity;

final class BreathRateMeasureListener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateMeasureListener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), BreathRateDirectMeasureActivity.class);
        fragment.startActivity(intent);
    }
}
