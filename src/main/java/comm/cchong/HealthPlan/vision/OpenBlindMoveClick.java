/*
 * Click listener that starts VisionTrainBlindMoveActivity from the VisionTrainActivity it was
 * built with, using an explicit Intent with no extras; the clicked view is ignored.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenBlindMoveClick implements OnClickListener
{

	OpenBlindMoveClick(VisionTrainActivity visionTrainActivity) {
		this.activity = visionTrainActivity;
	}

	final VisionTrainActivity activity;
	@Override
	public final void onClick(View arg0) {
		
		Intent i = new Intent(activity, VisionTrainBlindMoveActivity.class);
		activity.startActivity(i);
	}

}
