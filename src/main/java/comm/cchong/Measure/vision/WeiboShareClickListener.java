/*
 * Tap handler that passes mWeiboPlatform to checkAndShare on the held VisionSemangResultActivity,
 * with no app check first.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class WeiboShareClickListener implements View.OnClickListener{
	final VisionSemangResultActivity activity;

	WeiboShareClickListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.checkAndShare(activity.mWeiboPlatform);
	}
}
