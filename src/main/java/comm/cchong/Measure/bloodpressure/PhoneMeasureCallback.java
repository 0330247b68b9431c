/*
 * Receives results from the phone measuring fragment built in MeasurePagerAdapter. The
 * three-argument syncResult stores the result string as a mobile blood-pressure record and shows a
 * saved toast, and it leaves the activity open. Score updates and six-argument results are
 * ignored.
 */
package comm.cchong.Measure.bloodpressure;

import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class PhoneMeasureCallback implements com.fennonex.cardioface.ScoreResultListener {
	
	final MeasurePagerAdapter pagerAdapter;
	final BloodPressureMeasureActivity activity;
	
	PhoneMeasureCallback(MeasurePagerAdapter pager, BloodPressureMeasureActivity _activity) {
		pagerAdapter = pager;
		activity = _activity;
	}
	
    @Override
    public final void addScore(int score) {
    }

	@Override
	public final void syncResult(int t, int eid, String resp) {
		// save result
        DataWriter.writeDataWithExtra(pagerAdapter.activity, "bloodPressure", resp, "type:mobile;");

        Toast.makeText(pagerAdapter.activity, pagerAdapter.activity.getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void syncResult(int t, int eid, int p, int sdp, float BCR, String resp) {
	}
}
