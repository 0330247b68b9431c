/*
 * Click listener that starts VisionTrainExericeActivity from its VisionTrainActivity with a plain
 * explicit Intent; the clicked view is not used.
 */
package comm.cchong.HealthPlan.vision;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenExericeClick implements OnClickListener
{

	OpenExericeClick(VisionTrainActivity activity) {
		this.activity = activity;
	}

	final VisionTrainActivity activity;
	@Override
	public final void onClick(View arg0) {
		
		Intent i = new Intent(activity, VisionTrainExericeActivity.class);
		activity.startActivity(i);
	}

}
