/*
 * Result listener for the phone tab inside the measurement pager. Each result the oxygen fragment
 * reports is written as an "oxygen" record tagged as a phone measurement, and a short stored toast
 * is shown while the pager page stays open. The blood-pressure variant and the score callback are
 * left empty.
 */
package comm.cchong.Measure.oxygen;

import android.widget.Toast;

import com.fennonex.cardioface.ScoreResultListener;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class FragmentSyncResultCallback implements ScoreResultListener {
	private final OxygenPagerAdapter adapter;
	private final OxygenMeasureActivity activity;

	FragmentSyncResultCallback(OxygenPagerAdapter adapter,
			OxygenMeasureActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public final void syncResult(int syncRet, int measureMode, String result) {
		// 手机测量结果存储 type:mobile
		DataWriter.writeDataWithExtra(adapter.activity, "oxygen",
				result, "type:mobile;");

		Toast.makeText(
				adapter.activity,
				adapter.activity.getResources().getString(
						R.string.cc_measure_check_data_had_store),
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void syncResult(int result0, int reuslt1, int heightBP,
			int lowBP, float difProbability, String difInfo) {
	}

	@Override
	public final void addScore(int score) {
	}
}
