/*
 * On click, builds an explicit Intent for BreathRateDirectMeasureActivity2 from the fragment's
 * activity. It starts it through the fragment's own startActivity, without extras.
 */
package comm.cchong.DataRecorder;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.breatheRate.BreathRateDirectMeasureActivity2;

final class BreathRateMeasure2Listener implements View.OnClickListener {
    final DataRecorderFragment fragment;

    BreathRateMeasure2Listener(DataRecorderFragment datarecorderfragment) {
        fragment = datarecorderfragment;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), BreathRateDirectMeasureActivity2.class);
        fragment.startActivity(intent);
    }
}
