/*
 * Receives results from a camera measurement screen. The three-argument result is stored as a
 * breath rate record marked "type:mobile;", a stored toast is shown and the activity closes; the
 * other callbacks are ignored.
 */
package comm.cchong.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class DirectMeasureCallback implements ScoreResultListener {
    final BreathRateDirectMeasureActivity activity;

    DirectMeasureCallback(BreathRateDirectMeasureActivity breathRateDirectMeasureActivity) {
        this.activity = breathRateDirectMeasureActivity;
    }

    @Override
    public final void syncResult(int param, int rate, String signal) {
        // The signal string is the stored value; param and rate are not used.
        DataWriter.writeDataWithExtra(this.activity, "breathRate", signal, "type:mobile;");
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.cc_measure_check_data_had_store), 0).show();
        this.activity.finish();
    }

    @Override
    public final void syncResult(int param, int rate, int bpm, int hrv, float sdnn, String eventState) {
    }

    @Override
    public final void addScore(int score) {
    }
}
