/*
 * Hands the activity's Weibo platform straight to checkAndShare, with no app check first.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

final class WeiboShareClickListener implements android.view.View.OnClickListener
{
	final XinliKangyaResultActivity activity;
	WeiboShareClickListener(XinliKangyaResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.checkAndShare(this.activity.mWeiboPlatform);
	}
}
