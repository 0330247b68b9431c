/*
 * Receives results from the cardioface measuring component for BloodPressureDirectMeasureActivity.
 * Only the three-argument syncResult acts. It stores the result string as a blood-pressure record
 * tagged as a mobile measurement, shows a saved toast and finishes the activity.
 */
package comm.cchong.Measure.bloodpressure;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class DirectMeasureCallback
    implements ScoreResultListener
{
    final BloodPressureDirectMeasureActivity activity;
    
    DirectMeasureCallback(BloodPressureDirectMeasureActivity bloodpressuredirectmeasureactivity)
    {
        super();
        activity = bloodpressuredirectmeasureactivity;
    }

    @Override
    public final void addScore(int i)
    {
    }

    @Override
    public final void syncResult(int i, int j, String s)
    {
        DataWriter.writeDataWithExtra(activity, "bloodPressure", s, "type:mobile;");
        // The literal 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), 0).show();
        activity.finish();
    }

    @Override
    public final void syncResult(int i, int j, int k, int l, float f, String s)
    {
    }
}
