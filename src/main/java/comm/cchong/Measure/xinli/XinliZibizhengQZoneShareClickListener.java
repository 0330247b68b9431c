/*
 * On click, shares through the activity's mQZonePlatform using checkAndShare.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class XinliZibizhengQZoneShareClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengQZoneShareClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0)
	{
		activity.checkAndShare(activity.mQZonePlatform);
	}
}
