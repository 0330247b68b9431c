/*
 * On click, shares through the activity's mWeiboPlatform using checkAndShare.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class XinliZibizhengWeiboShareClickListener implements View.OnClickListener
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengWeiboShareClickListener(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0)
	{
    	activity.checkAndShare(activity.mWeiboPlatform);
	}
}
