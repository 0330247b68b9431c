/*
 * Stores camera measurement results from the pager's "PPG" page as breath rate records marked
 * "type:mobile;" and confirms them with a toast. Unlike DirectMeasureCallback, it leaves the
 * activity open. The other callbacks are ignored.
 */
package comm.cchong.Measure.breatheRate;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class StoreResultCallback implements ScoreResultListener {
    final BreathRateMeasureActivity activity;
    final BreathRatePagerAdapter pagerAdapter;

    StoreResultCallback(BreathRatePagerAdapter breathRatePagerAdapter, BreathRateMeasureActivity breathRateMeasureActivity) {
        this.pagerAdapter = breathRatePagerAdapter;
        this.activity = breathRateMeasureActivity;
    }

    @Override
    public final void syncResult(int param, int rate, int bpm, int hrv, float sdnn, String eventState) {
    }

    @Override
    public final void syncResult(int param, int rate, String signal) {
        // Uses the pager adapter's activity. The adapter passes that same activity as the second
        // constructor argument, so both fields point to one screen.
        DataWriter.writeDataWithExtra(this.pagerAdapter.activity, "breathRate", signal, "type:mobile;");
        Toast.makeText(this.pagerAdapter.activity, this.pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), 0).show();
    }

    @Override
    public final void addScore(int score) {
    }
}
