/*
 * Click handler that starts VisionBasedActivity from the VisionMeasureActivity it holds; the
 * clicked view itself is ignored.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

final class MeasureNaviListener implements View.OnClickListener {
	VisionMeasureActivity activity;
	MeasureNaviListener(VisionMeasureActivity a){
		activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(activity, VisionBasedActivity.class);
		activity.startActivity(i);
	}

}
