/*
 * Hands the activity's QZone platform to checkAndShare, with no app check first.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class QZoneShareClickListener implements android.view.View.OnClickListener
{
	final XinliKangyaResultActivity activity;
	QZoneShareClickListener(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.activity.checkAndShare(this.activity.mQZonePlatform);
	}
}
