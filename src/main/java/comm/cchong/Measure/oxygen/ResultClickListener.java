/*
 * Saves the manually chosen oxygen value. The gallery position plus the fragment's minimum
 * constant gives the reading, which is stored as an "oxygen" record tagged hand, confirmed with a
 * toast and passed as "rate" to the result page.
 */
package comm.cchong.Measure.oxygen;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import comm.cchong.BloodAssistant.coin.DataWriter;
import comm.cchong.BreathRatePro.R;

final class ResultClickListener implements View.OnClickListener {
	private final OxygenMeasureHandFragment fragment;

	ResultClickListener(OxygenMeasureHandFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View arg0) {
		// Position 0 yields exactly MIN_HEIGHT, and each later item adds one.
		int oxygenResult = fragment.mGallery.getSelectedItemPosition() + OxygenMeasureHandFragment.MIN_HEIGHT;

		// 手动测量结果存储 type:hand
		DataWriter.writeDataWithExtra(fragment.getActivity(),
				"oxygen",
				String.valueOf(oxygenResult),
				"type:hand;");

		Toast.makeText(
				fragment.getActivity(),
				fragment.getResources().getString(R.string.cc_measure_check_data_had_store),
				Toast.LENGTH_SHORT).show();

		// 跳转至结果页面
		Intent intent = new Intent(fragment.getActivity(),
				OxygenResultActivity.class);
		intent.putExtra("rate", oxygenResult);
		fragment.startActivity(intent);
	}
}
