/*
 * Tap handler that starts VisionBasedActivity from the held VisionSeruoActivity, using an explicit
 * intent with no extras.
 */
package comm.cchong.Measure.vision;

import android.content.Intent;
import android.view.View;

final class ExplainClickListener implements View.OnClickListener
{
	final VisionSeruoActivity activity;

	ExplainClickListener(VisionSeruoActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intnet = new Intent(activity, VisionBasedActivity.class);
		activity.startActivity(intnet);
	}
}
