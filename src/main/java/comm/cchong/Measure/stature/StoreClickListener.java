/*
 * Saves the measured BMI as a hand-entered record with two decimals, confirms with a toast and
 * closes the result page.
 */
package comm.cchong.Measure.stature;

import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

import java.text.DecimalFormat;

/** Saves the BMI and closes the result. */
final class StoreClickListener implements View.OnClickListener {
    final WeightResultActivity activity;

    StoreClickListener(WeightResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // DecimalFormat "0.00" rounds half-even, so 22.456 is stored as "22.46".
        DataWriter.writeDataWithExtra(activity, "bmi", new DecimalFormat("0.00").format(activity.oxygen), "type:hand;");
        Toast.makeText(activity, activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
