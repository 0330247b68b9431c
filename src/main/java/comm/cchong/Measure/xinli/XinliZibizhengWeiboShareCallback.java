/*
 * Reports the result of a Weibo share by posting a failure or success toast Runnable with
 * runOnUiThread. The toast then runs on the UI thread, whatever thread the callback arrives on.
 */
package comm.cchong.Measure.xinli;

import comm.cchong.Common.Utility.SNSUtils.WeiboShareCallback;

final class XinliZibizhengWeiboShareCallback implements WeiboShareCallback
{
	final XinliZibizhengResultActivity activity;
	XinliZibizhengWeiboShareCallback(XinliZibizhengResultActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onWeiboShareFailed(String errorMsg)
	{
		activity.runOnUiThread(new XinliZibizhengShareFailedToast(this, errorMsg));
	}

	@Override
	public final void onWeiboShareOK()
	{
		activity.runOnUiThread(new XinliZibizhengShareSuccessToast(this));
	}
}
