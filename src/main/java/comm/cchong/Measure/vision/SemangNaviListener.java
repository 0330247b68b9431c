/*
 * Click handler that starts VisionBasedActivity from the VisionSemangActivity it holds and ignores
 * the clicked view.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

final class SemangNaviListener implements View.OnClickListener {
	VisionSemangActivity activity;
	
	SemangNaviListener(VisionSemangActivity a) {
		activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent i = new Intent(activity, VisionBasedActivity.class);
		activity.startActivity(i);
	}

}
