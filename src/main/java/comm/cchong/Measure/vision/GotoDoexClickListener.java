/*
 * Tap handler that starts VisionTrainActivity from the held VisionSemangResultActivity with an
 * explicit intent and no extras.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

import comm.cchong.HealthPlan.vision.VisionTrainActivity;

final class GotoDoexClickListener implements View.OnClickListener
{
	final VisionSemangResultActivity activity;

	GotoDoexClickListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v)
	{
        Intent intent = new Intent( activity, VisionTrainActivity.class);
        activity.startActivity(intent);
	}
}
