/*
 * Tap handler that passes mQZonePlatform to checkAndShare. Unlike the Weixin handlers, it does no
 * app check first.
 */
package comm.cchong.Measure.vision;

import android.view.View;

final class QZoneShareClickListener implements View.OnClickListener{
	final VisionSemangResultActivity activity;

	QZoneShareClickListener(VisionSemangResultActivity _activity)
	{
		activity = _activity;
	}

	@Override
	public final void onClick(View v) 
	{
		activity.checkAndShare(activity.mQZonePlatform);
	}
}
