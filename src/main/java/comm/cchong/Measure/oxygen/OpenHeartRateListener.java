/*
 * Click handler for the measure page's action bar button. It opens the heart-rate based screen on
 * top of the oxygen measure activity and passes no extras.
 */
package comm.cchong.Measure.oxygen;

import android.content.Intent;
import android.view.View;

import comm.cchong.Measure.HeartRateBasedActivity;

final class OpenHeartRateListener implements View.OnClickListener {
	private final OxygenMeasureActivity activity;

	OpenHeartRateListener(OxygenMeasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(activity, HeartRateBasedActivity.class);
		activity.startActivity(intent);
	}
}
