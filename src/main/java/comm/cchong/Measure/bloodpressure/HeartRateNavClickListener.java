/*
 * Click listener that starts HeartRateBasedActivity from BloodPressureMeasureActivity with no
 * extras. The measure screen is not finished, so Back returns to it.
 */
package comm.cchong.Measure.bloodpressure;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.HeartRateBasedActivity;

final class HeartRateNavClickListener implements View.OnClickListener
{
    final BloodPressureMeasureActivity activity;

    HeartRateNavClickListener(BloodPressureMeasureActivity bloodpressuremeasureactivity)
    {
        super();
        activity = bloodpressuremeasureactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, HeartRateBasedActivity.class);
        activity.startActivity(intent);
    }
}
