/*
 * Shows the share_success string as a toast on the activity reached through the Weibo share
 * callback.
 */
package comm.cchong.Measure.xinli;

import comm.cchong.BreathRatePro.R;

final class XinliZibizhengShareSuccessToast implements Runnable
{
	final XinliZibizhengWeiboShareCallback callback;
	XinliZibizhengShareSuccessToast(XinliZibizhengWeiboShareCallback callback)
	{
		this.callback = callback;
	}
	@Override
	public final void run()
	{
		callback.activity.showToast(callback.activity.getString(R.string.share_success));
	}
}
