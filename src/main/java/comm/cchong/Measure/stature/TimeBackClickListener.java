/*
 * Closing the result page uncovers the page below it on the stack, the measuring page, for another
 * measurement.
 */
package comm.cchong.Measure.stature;

import android.view.View;

/** Measure again: back to the measuring page. */
final class TimeBackClickListener implements View.OnClickListener {
    final WeightResultActivity activity;

    TimeBackClickListener(WeightResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
